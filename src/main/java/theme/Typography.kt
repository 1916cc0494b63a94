/*
 * Holds the twelve text styles built in Type.kt and exposes many alternative names for them as
 * read-only getters. Several of these names return the same TextStyle instance.
 */
package theme

import androidx.compose.ui.text.TextStyle

/**
 * As a data class, its equality and copy cover only the twelve constructor styles. The aliases
 * below hold no state and follow any copy, so copy(body = x) also changes body1, bodyMedium and
 * inputText.
 */
data class Typography(
    val h1: TextStyle,
    val h3: TextStyle,
    val h4: TextStyle,
    val h5: TextStyle,
    val h6: TextStyle,

    val title: TextStyle,

    val body: TextStyle,
    val bodyBold: TextStyle,
    val caption: TextStyle,
    val captionBold: TextStyle,

    val tiny: TextStyle,

    val antonTitle: TextStyle
) {
    // Names screens read through AppTheme.typography, each one of the styles above.
    val body1 get() = body
    val body2 get() = body
    val bodyLarge get() = h5
    val bodyMedium get() = body
    val bodySmall get() = caption
    val button get() = bodyBold
    val buttonLabel get() = bodyBold
    val buttonStyle get() = bodyBold
    val captionStyle get() = caption
    val footnote get() = tiny
    val header4 get() = h4
    val headline get() = h3
    val headlineSmall get() = h4
    val inputText get() = body
    val label get() = captionBold
    val labelLarge get() = bodyBold
    val labelMedium get() = captionBold
    val labelSmall get() = tiny
    val locationTitleStyle get() = title
    val subtitle get() = h5
    val subtitle1 get() = h5
    val subtitleStyle get() = h5
    val tabLabel get() = captionBold
    val titleLarge get() = h4
    val titleMedium get() = title
    val titleSmall get() = h6
    val titleStyle get() = title
    val totalText get() = title
    val alertText get() = bodyBold
}

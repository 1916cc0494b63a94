package theme

import androidx.compose.ui.text.TextStyle

/**
 * There is no h2 slot. Equality compares every style.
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
)

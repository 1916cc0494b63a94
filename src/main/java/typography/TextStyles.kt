package typography

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle

object TextStyles {
    /**
     * Drops the platform's extra font padding, so the line height alone sets the text's height.
     */
    fun adjust(style: TextStyle): TextStyle =
        style.merge(TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)))
}

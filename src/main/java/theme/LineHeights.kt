package theme

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// Line heights of the styles in Type.kt; the same values AppTheme's default typography uses.
val h1LineHeight: TextUnit = 56.sp
val h3LineHeight: TextUnit = 32.sp
val h4LineHeight: TextUnit = 26.sp
val h5LineHeight: TextUnit = 22.sp
val bodyLineHeight: TextUnit = 20.sp
val captionLineHeight: TextUnit = 16.sp
val tinyLineHeight: TextUnit = 14.sp
val antonTitleLineHeight: TextUnit = 60.sp

/**
 * Line heights of the Tuxedo styles, one per TuxedoType entry.
 */
object TuxedoLineHeights {
    fun h3(): TextUnit = h3LineHeight
    fun h4(): TextUnit = h4LineHeight
    fun h5(): TextUnit = h5LineHeight
    fun body(): TextUnit = bodyLineHeight
    fun caption(): TextUnit = captionLineHeight
}

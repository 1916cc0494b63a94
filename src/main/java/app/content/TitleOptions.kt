/*
 * Bundles a title string with optional display settings; color, style, icon and clickAction
 * default to null, and maxLines defaults to Int.MAX_VALUE, so lines are effectively unlimited.
 */
package app.content

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import font.FontWeightValue

data class TitleOptions(
    val title: String,
    val color: Color? = null,
    val style: TextStyle? = null,
    val fontWeight: FontWeight = FontWeightValue.defaultWeight(),
    val maxLines: Int = Int.MAX_VALUE,
    val disabled: Boolean = false,
    val icon: Int? = null,
    val clickAction: ClickAction? = null,
    val isNew: Boolean = false
)

/*
 * Holds a title's text and styling, where only title is required; maxLines defaults to
 * Int.MAX_VALUE, which leaves the line count unbounded.
 */
package app.content

import androidx.compose.ui.text.O_2
import font.FontWeightValue
import graphics.ColorValue

data class TitleOptions(
    val title: String,
    val color: ColorValue? = null,
    val style: O_2? = null,
    val fontWeight: FontWeightValue = FontWeightValue.defaultWeight(),
    val maxLines: Int = Int.MAX_VALUE,
    val disabled: Boolean = false,
    val icon: Int? = null,
    val clickAction: ClickAction? = null,
    val isNew: Boolean = false
)

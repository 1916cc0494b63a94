/*
 * Immutable value grouping three Compose colors for border, background and text.
 */
package feedback

import androidx.compose.ui.graphics.Color

data class ChipColors(
  val borderColor: Color,
  val backGroundColor: Color,
  val textColor: Color
)

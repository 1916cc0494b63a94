package feedback

import J0.Color

/**
 * Groups the border, background and text colors for one chip.
 */
internal data class ChipColors(
  val borderColor: Color,
  val backGroundColor: Color,
  val textColor: Color
)

package designsystem

import androidx.compose.ui.unit.dp

/** Horizontal inset of screen content from the screen edges. */
val contentSpacing = 16.dp

/** Spacing steps of the design system. */
object Spacing {
    val small = 8.dp
    val regular = 16.dp
    val horizontalMargin = 16.dp
    val imageCorner = 16.dp
    val titleTop = 24.dp
    val perkSectionBottom = 16.dp
    val lostSectionBottom = 24.dp
}

/** The step after SpacingLarge (24.dp): an indent and the size of the rewards progress ring. */
val SpacingXLarge = 32.dp

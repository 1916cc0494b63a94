package theme

import androidx.compose.ui.unit.dp

// Sizes and spacings shared by the design-system components, on the 4dp grid.

val spacingXs = 4.dp
val spacingSmall = 8.dp
val spacingMedium = 16.dp
val spacingLarge = 24.dp
val spacing = 16.dp
val md = 16.dp
val xxl = 48.dp
val spaceMedium = 16.dp
val spaceLarge = 24.dp
val defaultSpacing = 16.dp
val sectionSpacing = 24.dp
val itemSpacing = 8.dp
val subtitleSpacing = 4.dp
val topSpacerHeight = 24.dp
val screenPadding = 16.dp
val contentPadding = 16.dp
val horizontalPadding = 16.dp
val imagePadding = 16.dp
val dialogSpacing = 24.dp
val rowHeight = 56.dp

val iconSize = 24.dp
val iconPadding = 8.dp
val iconSpacing = 8.dp
val iconTextSpacing = 8.dp
val notificationDotSize = 8.dp

val cellSpacing = 16.dp
val cellIconSize = 40.dp
val cellEndPadding = 16.dp

val buttonHeight = 48.dp
val buttonSpacing = 8.dp
val buttonCornerRadius = 8.dp
val defaultCornerRadius = 8.dp
val defaultButtonPadding = 16.dp

val fieldPadding = 16.dp
val fieldTextSpacing = 4.dp
val fieldBottomPadding = 8.dp
val singleLineFieldHeight = 56.dp
val defaultMultilineHeight = 120.dp

@get:JvmName("getSpacingSmallUpper")
val SpacingSmall = 8.dp
@get:JvmName("getSpacingMediumUpper")
val SpacingMedium = 16.dp
@get:JvmName("getSpacingLargeUpper")
val SpacingLarge = 24.dp
val Space100 = 16.dp
val DefaultPadding = 16.dp
val HorizontalSpacing = 16.dp
val VerticalSpacing = 8.dp
val DividerHeight = 1.dp
val InputHeight = 56.dp
val IconButtonSize = 48.dp
val ButtonTextMinHeight = 48.dp
val DropdownButtonSpacing = 8.dp
val MenuOffsetX = 0.dp

package design

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Insets and icon sizes of the alert banner.

fun bannerInset(): Dp = 12.dp

fun iconSize(): Dp = theme.iconSize

fun iconSpacing(): Dp = theme.iconSpacing

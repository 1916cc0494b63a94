package dimens

import androidx.compose.ui.unit.dp

/**
 * Spacings of the favor order-item drawer: the indent of one option level and the gap between
 * stacked lines.
 */
object FavorDimens {
    val indent = 8.dp
    val lineSpacing = 4.dp
}

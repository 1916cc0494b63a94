package app.theme

import androidx.compose.ui.unit.dp

/** Spacings of the favor cell parts. */
object Spacings {
    val minimum = 4.dp
    val regular = 16.dp
}

/*
 * Shared spacing constants in density-independent pixels, named by their dp value.
 */
package theme2

import androidx.compose.ui.unit.dp

val space0 = 0.dp
val space1 = 1.dp
val space4 = 4.dp
val space8 = 8.dp
val space10 = 10.dp
val space15 = 15.dp
val space16 = 16.dp
val space24 = 24.dp
val space32 = 32.dp
val space60 = 60.dp
val space66 = 66.dp
private val space82 = 82.dp

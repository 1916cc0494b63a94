/*
 * Immutable note text paired with whether its view is expanded.
 */
package app.shop

import androidx.compose.runtime.Immutable

@Immutable
data class ItemNote(val note: String, val expanded: Boolean)

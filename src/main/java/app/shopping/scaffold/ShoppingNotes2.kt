/*
 * Either shows a note along with a shouldShowFTUE flag, or hides it.
 */
package app.shopping.scaffold

sealed class ShoppingNotes2 {
    data class Show(val note: String, val shouldShowFTUE: Boolean) : ShoppingNotes2()
    data object Hide : ShoppingNotes2()
}

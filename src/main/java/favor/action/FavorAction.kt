/*
 * Closed set of outcomes a favor flow can emit: screens to show, or a decline, cancellation or
 * reassignment.
 */
package favor.action

sealed interface FavorAction {
    sealed interface FavorScreen : FavorAction {
        data object ShowFavorList : FavorScreen
        data class ShowDranoTro(val favorId: String) : FavorScreen
    }

    data class Declined(val isImplicit: Boolean) : FavorAction
    data class Cancelled(val message: String) : FavorAction
    data class Reassigned(val message: String) : FavorAction
}

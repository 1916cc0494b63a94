/*
 * Wraps a banner state as the only kind of value a holder can be.
 */
package app.shopping.scaffold

sealed interface ActionButtonHolder {
    data class Action(val actionButtonState: ActionBannerState) : ActionButtonHolder
}

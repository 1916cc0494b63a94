/*
 * Error state for a FavorListMarker list, wrapping one UiError value.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

data class DranoTroError(
    val dranoTroErrorType: UiError
) : FavorListMarker {
    override fun toString(): String = "Error(dranoTroErrorType=$dranoTroErrorType)"
}

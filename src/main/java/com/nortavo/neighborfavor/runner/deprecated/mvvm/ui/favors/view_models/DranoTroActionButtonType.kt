/*
 * Names five button actions as a sealed set, so a when over them can cover every case without an
 * else branch.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models

sealed class DranoTroActionButtonType {
    data object DirectionsToStore : DranoTroActionButtonType()
    data object DirectionsToCustomer : DranoTroActionButtonType()
    data object CallCustomer : DranoTroActionButtonType()
    data object CallStore : DranoTroActionButtonType()
    data object PlaceOrder : DranoTroActionButtonType()
}

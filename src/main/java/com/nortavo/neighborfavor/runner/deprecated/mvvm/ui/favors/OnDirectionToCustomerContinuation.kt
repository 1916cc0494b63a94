/*
 * Emits directions to a non-null delivery address. emit returns Unit, so the elvis error branch
 * runs only for null.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import app.favor.ui.AddressUiData

suspend fun DranoTroViewModel2.onDirectionToCustomer(deliveryAddress: AddressUiData?) {
    deliveryAddress?.let {
        _events.emit(DranoTroViewModel2.DranoTroEvent.DirectionToCustomer(deliveryAddress))
    } ?: _viewState.emit(DranoTroError(UiError.GenericContactSupportError))
}

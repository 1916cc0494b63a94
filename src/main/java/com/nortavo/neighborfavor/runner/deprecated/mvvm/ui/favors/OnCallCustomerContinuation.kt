/*
 * Emits a call-customer event only for a number passing matchesPattern; any other number becomes a
 * generic contact-support error state.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import com.nortavo.neighborfavor.runner.extensions.matchesPattern

suspend fun DranoTroViewModel2.onCallCustomer(customerPhoneNumber: String) {
    if (customerPhoneNumber.matchesPattern()) {
        _events.emit(DranoTroViewModel2.DranoTroEvent.CallCustomer(customerPhoneNumber))
    } else {
        _viewState.emit(DranoTroError(UiError.GenericContactSupportError))
    }
}

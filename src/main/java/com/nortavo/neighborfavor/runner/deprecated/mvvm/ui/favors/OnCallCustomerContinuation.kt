/*
 * Raises a call-customer event only when the number matches the expected pattern; any other number
 * shows the generic contact-support error instead.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import com.nortavo.neighborfavor.runner.extensions.matchesPattern

suspend fun DranoTroViewModelNew.onCallCustomer(customerPhoneNumber: String) {
    if (customerPhoneNumber.matchesPattern()) {
        eventsChannel.emit(DranoTroViewModelNew.DranoTroEvent.CallCustomer(customerPhoneNumber))
    } else {
        viewStateFlow.emit(DranoTroError(UiError.GenericContactSupportError))
    }
}

package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import com.nortavo.neighborfavor.runner.extensions.matchesPattern

/**
 * Numbers failing matchesPattern never reach the view; a contact-support error is shown instead.
 */
suspend fun DranoTroViewModel2.onCallCustomer(customerPhoneNumber: String) {
    if (customerPhoneNumber.matchesPattern()) {
        eventsChannel.emit(DranoTroViewModel2.DranoTroEvent.CallCustomer(customerPhoneNumber))
    } else {
        viewStateFlow.emit(DranoTroError(UiError.GenericContactSupportError))
    }
}

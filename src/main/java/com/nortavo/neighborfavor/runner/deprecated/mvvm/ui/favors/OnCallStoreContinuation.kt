/*
 * Emits a call-store event only for a number passing matchesPattern; any other number becomes a
 * generic contact-support error state.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import com.nortavo.neighborfavor.runner.extensions.matchesPattern

suspend fun DranoTroViewModel2.onCallStore(merchantPhoneNumber: String) {
    if (merchantPhoneNumber.matchesPattern()) {
        _events.emit(DranoTroViewModel2.DranoTroEvent.CallStore(merchantPhoneNumber))
    } else {
        _viewState.emit(DranoTroError(UiError.GenericContactSupportError))
    }
}

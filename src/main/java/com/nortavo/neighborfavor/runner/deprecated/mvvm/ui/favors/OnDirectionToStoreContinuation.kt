/*
 * Emits directions to a non-null merchant; a null merchant becomes a generic contact-support
 * error.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import app.favor.ui.MerchantUiData

suspend fun DranoTroViewModel2.onDirectionToStore(merchant: MerchantUiData?) {
    merchant?.let {
        _events.emit(DranoTroViewModel2.DranoTroEvent.DirectionToStore(merchant))
    } ?: _viewState.emit(DranoTroError(UiError.GenericContactSupportError))
}

/*
 * Four singleton states of a PIN verification screen, all sharing fixed text.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import app.text.resource
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings

sealed class PinVerificationState {

    /**
     * Built in the base class, so every state shows the same title and subtitle.
     */
    val title = resource(ShopStrings.title_pin_verification)
    val subtitle = resource(ShopStrings.subtitle_pin_verification)

    data object Input : PinVerificationState()

    data object Loading : PinVerificationState()

    data object Success : PinVerificationState()

    data object Error : PinVerificationState()
}

/*
 * Defines two fixed error dialogs as singleton DialogEvents, with all text and images taken from
 * resources and no callbacks set.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event

import app.text.UiText
import app.text.resource
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings

sealed class ErrorEvent(
) : DialogEvent() {

    /**
     * Shows a single OK button with no image. The secondary text is null, so there is no second
     * label.
     */
    data object FailedToProgressFavor : ErrorEvent() {
        override val title = resource(ShopStrings.error_loading_title)

        override val body = resource(ShopStrings.error_loading_subtitle)

        override val primaryButtonText = resource(ShopStrings.ok)

        override val image: Nothing? = null

        override val secondaryButtonText: UiText? = null
    }

    /**
     * Unlike FailedToProgressFavor, this dialog has an error image and two labels, try again and
     * dismiss, while both callbacks keep their null defaults.
     */
    data object UnknownError : ErrorEvent() {
        override val title: UiText = resource(ShopStrings.error_loading_title)

        override val body: UiText? = resource(ShopStrings.error_loading_action)

        override val image: Int = ShopDrawables.ic_error_exlamation_mark

        override val primaryButtonText = resource(ShopStrings.try_again)

        override val secondaryButtonText = resource(ShopStrings.dismiss)
    }
}

/*
 * Holds two fixed header definitions for the store checkout steps. Each is built once from string
 * resources when the object is first used. The shop-inside header has one secondary
 * directions-to-store button, and the ready-for-checkout header passes an explicit empty button
 * list.
 */
package app.favor.headers

import app.text.resource
import app.text.UiText
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButton
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonStyle
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonType
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader

object CheckoutHeaders {
    /**
     * The DirectionsToStore action type points the button at the store rather than at the
     * customer.
     */
    val shopInsideAndCheckAnyNotes =
        DranoTroHeader(
            title = resource(R.string.deprecated_headers_title_shop_and_checkout),
            subTitle = resource(R.string.deprecated_headers_subtitle_shop_and_checkout),
            actionButtons = listOf(
                DranoTroActionButton(
                    title = resource(R.string.deprecated_headers_button_directions),
                    type = DranoTroActionButtonType.DirectionsToStore,
                    style = DranoTroActionButtonStyle.Secondary,
                ),
            ),
        )

    /**
     * emptyList() is passed explicitly, so this header has no action buttons whatever the
     * constructor default is.
     */
    val readyForCheckout =
        DranoTroHeader(
            title = resource(R.string.deprecated_headers_title_ready_to_checkout),
            subTitle = resource(R.string.deprecated_headers_subtitle_ready_to_checkout),
            actionButtons = emptyList(),
        )
}

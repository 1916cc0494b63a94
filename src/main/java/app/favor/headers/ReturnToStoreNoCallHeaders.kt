package app.favor.headers

import app.text.resource
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButton
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonStyle
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonType
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader

/** Return-to-store header built on DranoTroHeaders.returnDranoTroHeader */
object ReturnToStoreNoCallHeaders {
    /**
     * Same instance as DranoTroHeaders.returnDranoTroHeader. copy below leaves it unchanged and
     * replaces only actionButtons.
     */
    private val returnToStore: DranoTroHeader = DranoTroHeaders.returnDranoTroHeader

    /** Returns the RETURN_TO_STORE header with a directions button, plus a "Call Store" button when a phone number is present. */
    fun selectHeader(favor: Favor): DranoTroHeader {
        // Same logic as ReturnToStoreCallHeaders: a call button is still added whenever the
        // merchant phone is not null.
        return if (favor.hasMerchantPhone()) {
            returnToStore.copy(
                actionButtons = listOf(
                    DranoTroActionButton(
                        title = resource(R.string.directions_button_text),
                        type = DranoTroActionButtonType.DirectionsToStore,
                        style = DranoTroActionButtonStyle.Primary,
                    ),
                    DranoTroActionButton(
                        title = resource(R.string.call_store_button_text),
                        type = DranoTroActionButtonType.CallStore,
                        style = DranoTroActionButtonStyle.Secondary,
                    ),
                ),
            )
        } else {
            // Without a phone, the only button is the Primary directions button. No trip-blocking
            // check is made.
            returnToStore.copy(
                actionButtons = listOf(
                    DranoTroActionButton(
                        title = resource(R.string.directions_button_text),
                        type = DranoTroActionButtonType.DirectionsToStore,
                        style = DranoTroActionButtonStyle.Primary,
                    ),
                ),
            )
        }
    }
    
    /** Checks if the favor's merchant has a phone number. */
    private fun Favor?.hasMerchantPhone(): Boolean = this?.merchant?.phone != null
}

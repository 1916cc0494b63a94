package app.favor.headers

import app.text.resource
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButton
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonStyle
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonType
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader

/** Return-to-store header built on DranoTroHeaders.returnDranoTroHeader */
object ReturnToStoreCallHeaders {
    /**
     * Same instance as DranoTroHeaders.returnDranoTroHeader. copy below leaves it unchanged and
     * replaces only actionButtons.
     */
    private val returnToStore: DranoTroHeader = DranoTroHeaders.returnDranoTroHeader

    /** Returns the RETURN_TO_STORE header with a directions button, plus a "Call Store" button when a phone number is present. */
    fun selectHeader(favor: Favor): DranoTroHeader {
        // Unlike ReturnToStoreHeaders, there is no check of the other trip favors, so the
        // directions button is always added.
        return if (favor.hasMerchantPhone()) {
            // The list puts Directions (Primary) before Call (Secondary). The call button depends
            // only on the phone not being null.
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

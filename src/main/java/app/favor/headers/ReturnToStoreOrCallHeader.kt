/*
 * Returns a return-to-store header whose buttons depend on whether a merchant phone number is
 * present. The text comes from DranoTroHeaders.returnDranoTroHeader. Every call copies it with a
 * newly built button list, so the shared instance is never altered and each result is a distinct
 * object.
 */
package app.favor.headers

import app.text.resource
import app.text.UiText
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButton
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonStyle
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonType
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader

object ReturnToStoreOrCallHeader {
    private val returnToStore = DranoTroHeaders.returnDranoTroHeader

    /**
     * Walks favor → merchant → phone with safe calls. Any null along the way gives false, and any
     * non-null phone gives true.
     */
    private fun hasMerchantPhone(favor: Favor?): Boolean =
        favor
            ?.merchant
            ?.phone != null

    fun headerFor(favor: Favor): DranoTroHeader {
        return when {
            // Phone present: the result is [Directions (Primary), Call store (Secondary)], in that
            // order.
            hasMerchantPhone(favor) -> {
                returnToStore.copy(
                    actionButtons = listOf(
                        DranoTroActionButton(
                            title = resource(R.string.deprecated_headers_button_directions),
                            type = DranoTroActionButtonType.DirectionsToStore,
                            style = DranoTroActionButtonStyle.Primary,
                        ),
                        DranoTroActionButton(
                            title = resource(R.string.deprecated_headers_button_call_store),
                            type = DranoTroActionButtonType.CallStore,
                            style = DranoTroActionButtonStyle.Secondary,
                        ),
                    ),
                )
            }

            else -> {
                // No phone: the result is one primary Directions button with no call option.
                returnToStore.copy(
                    actionButtons = listOf(
                        DranoTroActionButton(
                            title = resource(R.string.deprecated_headers_button_directions),
                            type = DranoTroActionButtonType.DirectionsToStore,
                            style = DranoTroActionButtonStyle.Primary,
                        ),
                    ),
                )
            }
        }
    }
}

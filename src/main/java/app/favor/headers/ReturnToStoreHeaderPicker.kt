package app.favor.headers

import app.text.resource
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButton
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonStyle
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonType

/**
 * Header selector for returning an item to the store.
 *
 * Adds a call-store button when the merchant has a phone number.
 */
object ReturnToStoreHeaderPicker {
    /**
     * Shared base header. Both branches copy it and replace only the action buttons, keeping the
     * title and instructions from DranoTroHeaders.returnDranoTroHeader.
     */
    private val returnToStore = DranoTroHeaders.returnDranoTroHeader

    /**
     * The receiver is nullable. A null favor, merchant or phone all mean no phone. Any non-null
     * phone value counts as present.
     */
    private fun Favor?.hasMerchantPhone() = this?.merchant?.phone != null

    /**
     * Directions is always the first, primary button. The secondary call button is added after it
     * only when a phone exists.
     */
    fun selectHeader(favor: Favor) =
        if (favor.hasMerchantPhone()) returnToStore.copy(
            actionButtons = listOf(
                DranoTroActionButton(
                    title = resource(R.string.get_directions_to_store_action_label),
                    type = DranoTroActionButtonType.DirectionsToStore,
                    style = DranoTroActionButtonStyle.Primary
                ),
                DranoTroActionButton(
                    title = resource(R.string.call_store_action_label),
                    type = DranoTroActionButtonType.CallStore,
                    style = DranoTroActionButtonStyle.Secondary
                ),
            )
        ) else returnToStore.copy(
            actionButtons = listOf(
                DranoTroActionButton(
                    title = resource(R.string.get_directions_to_store_action_label),
                    type = DranoTroActionButtonType.DirectionsToStore,
                    style = DranoTroActionButtonStyle.Primary
                )
            )
        )

}

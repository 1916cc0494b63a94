package app.favor.headers

import app.text.resource
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButton
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonStyle
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonType

/**
 * Header selector for returning an item to the store
 */
object ReturnToStoreWithCallFactory {
    /**
     * Shared base header. Every selection copies it and replaces only the action buttons, so the
     * title and instructions always come from DranoTroHeaders.returnDranoTroHeader.
     */
    private val returnToStore = DranoTroHeaders.returnDranoTroHeader

    /**
     * The receiver is nullable. A null favor, merchant or phone all count as no phone. Only a null
     * check is made, so any non-null phone counts.
     */
    private fun Favor?.hasMerchantPhone() = this?.merchant?.phone != null

    /**
     * If the merchant has a phone, add a second button to call the store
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

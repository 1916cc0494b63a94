/*
 * Holds one fixed header for the stage where the runner travels to the store and orders there. The
 * header is built once, when the object is first accessed, and every caller gets that same
 * instance.
 */
package app.favor.headers

import app.text.resource
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButton
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonStyle
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonType
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader

/**
 * Header for heading to the store and placing the order
 */
object HeadToStoreAndPlaceOrderHeader {
    /**
     * This header is public and is not selected from any favor data. Its only action is a
     * secondary DirectionsToStore button, so no primary action appears on it.
     */
    val headToStoreAndPlaceOrder = DranoTroHeader(
        title = resource(R.string.head_to_store_header_title),
        subTitle = resource(R.string.place_order_at_store_instruction),
        actionButtons = listOf(
            DranoTroActionButton(
                title = resource(R.string.get_directions_to_store_action_label),
                type = DranoTroActionButtonType.DirectionsToStore,
                style = DranoTroActionButtonStyle.Secondary
            ),
        )
    )
}

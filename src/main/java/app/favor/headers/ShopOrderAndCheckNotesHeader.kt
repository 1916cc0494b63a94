/*
 * Holds one fixed header for shopping the order once it is ready. The header is built once, when
 * the object is first accessed, and every caller gets that same instance.
 */
package app.favor.headers

import app.text.resource
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButton
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonStyle
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonType
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader

/**
 * Header for shopping the order and checking any notes
 */
object ShopOrderAndCheckNotesHeader {
    /**
     * This header is not selected from any favor data. Its single action is a secondary
     * DirectionsToStore button, the same button that HeadToStoreAndPlaceOrderHeader carries.
     */
    val shopOrderAndCheckAnyNotes = DranoTroHeader(
        title = resource(R.string.after_order_is_ready_header_title),
        subTitle = resource(R.string.shopper_order_not_call_ahead),
        actionButtons = listOf(
            DranoTroActionButton(
                title = resource(R.string.get_directions_to_store_action_label),
                type = DranoTroActionButtonType.DirectionsToStore,
                style = DranoTroActionButtonStyle.Secondary
            ),
        )
    )
}

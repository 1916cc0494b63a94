package app.favor.headers

import app.text.resource
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButton
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonStyle
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonType
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader

/**
 * Contains single header type: HEAD_TO_STORE_AND_PLACE_ORDER
 */
object HeadToStorePlaceOrderHeaders {
    /** HEAD_TO_STORE_AND_PLACE_ORDER - with a directions-to-store button. */
    val headToStoreAndPlaceOrder: DranoTroHeader = DranoTroHeader(
        title = resource(R.string.head_to_store_and_place_order_title),
        subTitle = resource(R.string.head_to_store_body),
        actionButtons = listOf(
            DranoTroActionButton(
                title = resource(R.string.directions_button_text),
                type = DranoTroActionButtonType.DirectionsToStore,
                style = DranoTroActionButtonStyle.Secondary,
            ),
        ),
    )
}

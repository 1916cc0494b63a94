/*
 * Maps favorTypeDetails.placeOrderPreferredType to the header shown while the runner places a
 * pre-order. The four headers are built once, when the object is first accessed, and the same
 * instances are returned on every call. IN_STORE and DRIVE_THRU share orderInStore, while
 * CALL_AHEAD and ONLINE get headers with a primary PlaceOrder button. A null type, null details or
 * any other enum value falls back to defaultHeader. All four headers use the call-ahead
 * instructions as their subtitle.
 */
package app.favor.headers

import app.text.resource
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorPlaceOrderPreferredType
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButton
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonStyle
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonType
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader

/**
 * Header selector used to preorder an item
 *
 * @see [PreOrderHeaderSelector]
 */
object PreOrderTypeHeaderSelector {

    /**
     * Returned for CALL_AHEAD. The primary PlaceOrder button is listed first and the secondary
     * directions button second.
     */
    private val preOrderCallAhead = DranoTroHeader(
        title = resource(R.string.preorder_call_ahead_header_title),
        subTitle = resource(R.string.preorder_choice_call_ahead),
        actionButtons = listOf(
            DranoTroActionButton(
                title = resource(R.string.preorder_yes),
                type = DranoTroActionButtonType.PlaceOrder,
                style = DranoTroActionButtonStyle.Primary
            ),
            DranoTroActionButton(
                title = resource(R.string.get_directions_to_store_action_label),
                type = DranoTroActionButtonType.DirectionsToStore,
                style = DranoTroActionButtonStyle.Secondary
            ),
        )
    )

    /**
     * Same title, instructions and buttons as preOrderCallAhead. The only difference is that the
     * place-order button passes showPreferredOnlineOrder = true.
     */
    private val preOrderOnline = DranoTroHeader(
        title = resource(R.string.preorder_call_ahead_header_title),
        subTitle = resource(R.string.preorder_choice_call_ahead),
        actionButtons = listOf(
            DranoTroActionButton(
                title = resource(R.string.preorder_yes),
                type = DranoTroActionButtonType.PlaceOrder,
                style = DranoTroActionButtonStyle.Primary,
                showPreferredOnlineOrder = true
            ),
            DranoTroActionButton(
                title = resource(R.string.get_directions_to_store_action_label),
                type = DranoTroActionButtonType.DirectionsToStore,
                style = DranoTroActionButtonStyle.Secondary
            ),
        )
    )

    /**
     * Returned for IN_STORE and DRIVE_THRU. It carries only the directions button, so no
     * PlaceOrder action is offered for these types.
     */
    private val orderInStore = DranoTroHeader(
        title = resource(R.string.order_in_store_header_title),
        subTitle = resource(R.string.preorder_choice_call_ahead),
        actionButtons = listOf(
            DranoTroActionButton(
                title = resource(R.string.get_directions_to_store_action_label),
                type = DranoTroActionButtonType.DirectionsToStore,
                style = DranoTroActionButtonStyle.Secondary
            ),
        )
    )

    /**
     * Used as the fallback when favorTypeDetails or its preferred type is null, or for any enum
     * value not matched below. It has the in-store title but no action buttons at all.
     */
    private val defaultHeader = DranoTroHeader(
        title = resource(R.string.order_in_store_header_title),
        subTitle = resource(R.string.preorder_choice_call_ahead),
    )

    /**
     * Header selector based on [Favor.favorTypeDetails.placeOrderPreferredType]
     */
    fun selectByPreferredType(favor: Favor) =
        when (favor.favorTypeDetails?.placeOrderPreferredType) {
            FavorPlaceOrderPreferredType.IN_STORE -> orderInStore
            FavorPlaceOrderPreferredType.DRIVE_THRU -> orderInStore
            // For example, a favor whose placeOrderPreferredType is CALL_AHEAD gets
            // preOrderCallAhead, whose place-order button does not set showPreferredOnlineOrder.
            FavorPlaceOrderPreferredType.CALL_AHEAD -> preOrderCallAhead
            // ONLINE is the only branch whose place-order button sets showPreferredOnlineOrder to
            // true.
            FavorPlaceOrderPreferredType.ONLINE -> preOrderOnline
            else -> defaultHeader
        }
}

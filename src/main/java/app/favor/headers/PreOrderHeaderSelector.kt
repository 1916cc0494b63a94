/*
 * Chooses the pre-order header from favorTypeDetails.placeOrderPreferredType. IN_STORE and
 * DRIVE_THRU give orderInStore; a null favorTypeDetails, a null type or any other value gives
 * preOrder. None of these headers has action buttons, and all of them share the same instructions.
 */
package app.favor.headers

import app.text.resource
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorPlaceOrderPreferredType
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader

/**
 * Header selector used before pre-ordering an item
 *
 * @see [PreOrderTypeHeaderSelector]
 */
object PreOrderHeaderSelector {

    /**
     * Returned for every preferred type other than IN_STORE and DRIVE_THRU, and also when the type
     * or favorTypeDetails is null.
     */
    private val preOrder = DranoTroHeader(
        title = resource(R.string.preorder_item_header_title),
        subTitle = resource(R.string.preorder_choice_online_or_in_store_instruction)
    )

    /**
     * Returned for both IN_STORE and DRIVE_THRU, so those two types look identical to the runner.
     */
    private val orderInStore = DranoTroHeader(
        title = resource(R.string.preorder_item_in_store_header_title),
        subTitle = resource(R.string.preorder_choice_online_or_in_store_instruction)
    )

    private val defaultHeader = DranoTroHeader(
        title = resource(R.string.preorder_item_in_store_header_title),
        subTitle = resource(R.string.preorder_choice_online_or_in_store_instruction)
    )

    /**
     * Header selector based on [Favor.favorTypeDetails.placeOrderPreferredType]
     */
    fun selectByPreferredType(favor: Favor) =
        when (favor.favorTypeDetails?.placeOrderPreferredType) {
            // For example, a favor whose placeOrderPreferredType is DRIVE_THRU still lands on the
            // in-store header, because the next branch maps that type to orderInStore as well.
            FavorPlaceOrderPreferredType.IN_STORE -> orderInStore
            FavorPlaceOrderPreferredType.DRIVE_THRU -> orderInStore
            else -> preOrder
        }
}

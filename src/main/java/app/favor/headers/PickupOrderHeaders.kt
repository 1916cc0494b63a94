/*
 * Holds two pickup-order headers that share one title resource and differ only in subtitle. The
 * second uses the checkout-removal variant of the check-notes subtitle.
 */
package app.favor.headers

import app.text.resource
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader

object PickupOrderHeaders {
    /**
     * Created once, on first access to the object, and then shared by every caller.
     */
    val pickupOrderAndCheckAnyNotes = DranoTroHeader(
        title = resource(R.string.favor_header_heading_pickup_order),
        subTitle = resource(R.string.favor_header_subheading_pickup_order_and_check_any_notes)
    )

    val pickupOrderAndCheckAnyNotesForCheckoutRemoval = DranoTroHeader(
        title = resource(R.string.favor_header_heading_pickup_order),
        subTitle = resource(R.string.favor_header_subheading_pickup_order_and_check_any_notes_for_checkout_removal),
    )
}

/*
 * Holds one pickup header with title and detail text only.
 */
package app.favor.headers

import app.text.resource
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader

/** Pickup header without action buttons */
object PickupNotesHeaders {
    /**
     * Shares its title string with PickupHeaders but uses pickup_notes_detail as the subtitle.
     */
    val pickupOrderAndCheckAnyNotes: DranoTroHeader = DranoTroHeader(
        title = resource(R.string.pickup_order_and_check_any_notes),
        subTitle = resource(R.string.pickup_notes_detail),
    )
}

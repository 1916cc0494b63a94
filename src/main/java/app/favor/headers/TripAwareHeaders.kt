/*
 * Picks the delivery header for a favor that may belong to a trip. headerFor first chooses a base
 * header from the favor's type details. It then calls isNotBlockedByTrips over the favor's trip
 * summaries. Only an unblocked favor gets a directions-to-customer button added through copy; a
 * blocked one keeps the base header's default buttons.
 */
package app.favor.headers

import app.text.resource
import app.text.UiText
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorStage
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButton
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonStyle
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonType
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader

object TripAwareHeaders {

    /**
     * The base headers set only a title and subtitle. The button is added in headerFor, so these
     * shared instances are never changed.
     */
    private val deliverInPerson =
        DranoTroHeader(
            title = resource(R.string.deprecated_headers_title_delivery_in_person),
            subTitle = resource(R.string.deprecated_headers_subtitle_delivery_in_person),
        )

    private val leaveAtDoor =
        DranoTroHeader(
            title = resource(R.string.deprecated_headers_title_leave_at_door),
            subTitle = resource(R.string.deprecated_headers_subtitle_take_photo),
        )

    private val default =
        DranoTroHeader(
            title = resource(R.string.deprecated_headers_title_delivery_in_person),
            subTitle = resource(R.string.deprecated_headers_subtitle_delivery_in_person),
        )

    // A trip favor blocks this one while it is active and either comes earlier in the trip or this favor is being returned.
    private fun isNotBlockedByTrips(favor: Favor): Boolean {
        // Null when the favor has no trip summaries, because filter is skipped by the safe call.
        val tripsBlockingFavor =
            favor.tripFavorSummaries?.filter {
                // The stage bounds are half-open: a summary at ACCEPTED counts, but one at RETURN
                // or later does not. A summary with a null tripOrdinal can block only when this
                // favor is itself at the RETURN stage.
                it.stage >= FavorStage.ACCEPTED.stageNumber &&
                    it.stage < FavorStage.RETURN.stageNumber &&
                    !it.removed &&
                    (
                        it.tripOrdinal?.let { ordinal -> ordinal.toInt() < favor.tripOrdinal } == true ||
                            favor.getStage() == FavorStage.RETURN
                        )
            }
        // Null and empty both mean unblocked. Example: with this favor at trip ordinal 2, an
        // accepted summary at ordinal 1 that is not removed makes the list non-empty, so the
        // result is false. A summary at ordinal 3 is ignored unless this favor is returning.
        return tripsBlockingFavor.isNullOrEmpty()
    }

    fun headerFor(favor: Favor): DranoTroHeader {
        val baseHeader =
            when {
                favor.favorTypeDetails == null -> default
                favor.favorTypeDetails!!.isContactless -> leaveAtDoor
                else -> deliverInPerson
            }
        return if (isNotBlockedByTrips(favor)) {
            baseHeader.copy(
                actionButtons = listOf(
                    DranoTroActionButton(
                        title = resource(R.string.deprecated_headers_button_directions),
                        type = DranoTroActionButtonType.DirectionsToCustomer,
                        style = DranoTroActionButtonStyle.Secondary,
                    ),
                ),
            )
        } else {
            // A blocked favor keeps whatever buttons the base header got from the constructor
            // default.
            baseHeader
        }
    }
}

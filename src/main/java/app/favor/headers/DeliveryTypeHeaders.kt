/*
 * Chooses the header for the delivery step from the favor's type details. Three prebuilt headers
 * share one secondary directions-to-customer button and differ only in their texts. headerFor is
 * the only public entry point. It returns one of the shared instances rather than building a new
 * one, so every favor that falls into the same case gets the same object.
 */
package app.favor.headers

import app.text.resource
import app.text.UiText
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButton
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonStyle
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonType
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader

object DeliveryTypeHeaders {
    /**
     * Used when type details are present and isContactless is false.
     */
    private val deliverInPerson =
        DranoTroHeader(
            title = resource(R.string.deprecated_headers_title_delivery_in_person),
            subTitle = resource(R.string.deprecated_headers_subtitle_delivery_in_person),
            actionButtons = listOf(
                DranoTroActionButton(
                    title = resource(R.string.deprecated_headers_button_directions),
                    type = DranoTroActionButtonType.DirectionsToCustomer,
                    style = DranoTroActionButtonStyle.Secondary,
                ),
            ),
        )

    /**
     * Used for contactless favors. Its subtitle comes from the take-photo resource instead of the
     * in-person one.
     */
    private val leaveAtDoor =
        DranoTroHeader(
            title = resource(R.string.deprecated_headers_title_leave_at_door),
            subTitle = resource(R.string.deprecated_headers_subtitle_take_photo),
            actionButtons = listOf(
                DranoTroActionButton(
                    title = resource(R.string.deprecated_headers_button_directions),
                    type = DranoTroActionButtonType.DirectionsToCustomer,
                    style = DranoTroActionButtonStyle.Secondary,
                ),
            ),
        )

    /**
     * Fallback for favors without type details. It uses the same title, subtitle and button as
     * deliverInPerson.
     */
    private val default =
        DranoTroHeader(
            title = resource(R.string.deprecated_headers_title_delivery_in_person),
            subTitle = resource(R.string.deprecated_headers_subtitle_delivery_in_person),
            actionButtons = listOf(
                DranoTroActionButton(
                    title = resource(R.string.deprecated_headers_button_directions),
                    type = DranoTroActionButtonType.DirectionsToCustomer,
                    style = DranoTroActionButtonStyle.Secondary,
                ),
            ),
        )

    fun headerFor(favor: Favor): DranoTroHeader {
        return when {
            // The null branch is tested first, so the next branch only reads isContactless once
            // details are known to be present.
            favor.favorTypeDetails == null -> default
            // For example, details with isContactless true give leaveAtDoor, and details with
            // isContactless false fall through to deliverInPerson.
            favor.favorTypeDetails!!.isContactless -> leaveAtDoor
            else -> deliverInPerson
        }
    }
}

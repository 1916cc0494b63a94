/*
 * Picks the header shown at the delivery step of a favor from three prebuilt headers, each
 * carrying a secondary directions-to-customer button. headerFor reads the favor's type details and
 * their contactless flag to choose between a leave-at-door header and an in-person header. It
 * falls back to a default header when the details are missing. The headers are built once and
 * shared, so callers get the same instances on every call.
 */
package app.favor.headers

import app.text.resource
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButton
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonStyle
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonType
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader

object DeliveryHeaders {
    private val deliverInPerson = DranoTroHeader(
        title = resource(R.string.favor_header_heading_deliver_in_person),
        subTitle = resource(R.string.favor_header_subheading_deliver_in_person),
        actionButtons = listOf(
            DranoTroActionButton(
                title = resource(R.string.action_get_directions),
                type = DranoTroActionButtonType.DirectionsToCustomer,
                style = DranoTroActionButtonStyle.Secondary
            )
        ),
    )

    /**
     * Pairs the deliver-to-customer heading with the leave-at-door subtitle.
     */
    private val leaveAtDoor = DranoTroHeader(
        title = resource(R.string.favor_header_heading_deliver_to_customer),
        subTitle = resource(R.string.favor_header_subheading_leave_at_door),
        actionButtons = listOf(
            DranoTroActionButton(
                title = resource(R.string.action_get_directions),
                type = DranoTroActionButtonType.DirectionsToCustomer,
                style = DranoTroActionButtonStyle.Secondary
            )
        ),
    )

    /**
     * Same title, subtitle and button as deliverInPerson; it is returned only when the favor has
     * no type details.
     */
    private val defaultHeader = DranoTroHeader(
        title = resource(R.string.favor_header_heading_deliver_in_person),
        subTitle = resource(R.string.favor_header_subheading_deliver_in_person),
        actionButtons = listOf(
            DranoTroActionButton(
                title = resource(R.string.action_get_directions),
                type = DranoTroActionButtonType.DirectionsToCustomer,
                style = DranoTroActionButtonStyle.Secondary
            )
        ),
    )

    // Contactless favors are left at the door, others are handed over in person.
    fun headerFor(favor: Favor): DranoTroHeader {
        // Null type details short-circuit here, so such favors still get in-person wording.
        val details = favor.favorTypeDetails ?: return defaultHeader

        // Covering only true and false compiles as an exhaustive expression because isContactless
        // is a non-null Boolean.
        return when (details.isContactless) {
            true -> leaveAtDoor
            false -> deliverInPerson
        }
    }
}

/*
 * Picks the drop-off header for a favor from three headers that are built once, when the object is
 * first accessed. selectByDeliveryType reads only favor.favorTypeDetails. A null value yields
 * defaultHeader; otherwise isContactless chooses between the door header and the in-person header.
 * Every call returns one of these same shared instances rather than building a new header.
 */
package app.favor.headers

import app.text.resource
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButton
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonStyle
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonType
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader

/**
 * Header selector used to deliver an item
 *
 * The default header carries no action buttons.
 */
object DeliveryHeaderSelector {
    /**
     * Returned when favorTypeDetails is present and isContactless is false. It has the same title
     * and instructions as defaultHeader and differs from it only by the single secondary
     * directions button.
     */
    private val deliverInPerson = DranoTroHeader(
        title = resource(R.string.dropoff_item_header_title),
        subTitle = resource(R.string.dropoff_in_person_info),
        actionButtons = listOf(
            DranoTroActionButton(
                title = resource(R.string.get_directions_to_store_action_label),
                type = DranoTroActionButtonType.DirectionsToCustomer,
                style = DranoTroActionButtonStyle.Secondary
            ),
        )
    )

    /**
     * Returned only when isContactless is true. It uses the door title and no-contact
     * instructions, with the same single directions button as the in-person header.
     */
    private val leaveAtDoor = DranoTroHeader(
        title = resource(R.string.dropoff_door_header_title),
        subTitle = resource(R.string.dropoff_no_contact_info),
        actionButtons = listOf(
            DranoTroActionButton(
                title = resource(R.string.get_directions_to_store_action_label),
                type = DranoTroActionButtonType.DirectionsToCustomer,
                style = DranoTroActionButtonStyle.Secondary
            ),
        )
    )

    /**
     * Used as the fallback for a favor whose favorTypeDetails is null, and it shows the same text
     * as the in-person header.
     */
    private val defaultHeader = DranoTroHeader(
        title = resource(R.string.dropoff_item_header_title),
        subTitle = resource(R.string.dropoff_in_person_info)
    )

    /**
     * Header selector based on [Favor.favorTypeDetails.isContactless]
     *
     * Sets the header with leave at door or deliver in person
     */
    fun selectByDeliveryType(favor: Favor) = favor.favorTypeDetails?.let { details ->
        if (details.isContactless) leaveAtDoor
        else deliverInPerson
    } ?: defaultHeader
}

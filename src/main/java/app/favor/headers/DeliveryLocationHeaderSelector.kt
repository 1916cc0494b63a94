/*
 * Chooses the drop-off header for a favor with the same rule as DeliveryHeaderSelector.
 * selectByDeliveryLocation returns leaveAtDoor when favorTypeDetails exists and isContactless is
 * true, deliverInPerson when it exists and isContactless is false, and defaultHeader when
 * favorTypeDetails is null. All three headers are built once, when the object is first accessed,
 * and the same instances are returned on every call. Unlike DeliveryHeaderSelector, the fallback
 * here keeps the directions button, so a favor with no type details still gets a way to navigate.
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
 * Every header, the default included, carries a directions button.
 */
object DeliveryLocationHeaderSelector {
    /**
     * Returned for favors that are not contactless. Its content is identical to defaultHeader, so
     * the null-details case and the in-person case look the same.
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
     * Returned only when isContactless is true. It swaps in the door title and no-contact
     * instructions but keeps the same secondary directions button.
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
     * Used as the fallback when favorTypeDetails is null. Because the directions button is
     * repeated here, removing it would make this selector behave like DeliveryHeaderSelector for
     * favors without type details.
     */
    private val defaultHeader = DranoTroHeader(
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
     * Header selector based on [Favor.favorTypeDetails.isContactless]
     *
     * Sets the header with leave at door or deliver in person
     */
    fun selectByDeliveryLocation(favor: Favor) = favor.favorTypeDetails?.let { details ->
        if (details.isContactless) leaveAtDoor
        else deliverInPerson
    } ?: defaultHeader
}

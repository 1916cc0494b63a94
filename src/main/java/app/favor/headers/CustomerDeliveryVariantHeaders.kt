package app.favor.headers

import app.text.resource
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButton
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonStyle
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonType
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader

/**
 * Picks the customer delivery header from the favor's contactless flag:
 * - contactless false: deliver in person
 * - contactless true: leave at door
 */
object CustomerDeliveryVariantHeaders {
    
    /** Deliver in person header (contactless = false) */
    private val deliverInPerson: DranoTroHeader = DranoTroHeader(
        title = resource(R.string.deliver_in_person_title),
        subTitle = resource(R.string.deliver_in_person_body),
        actionButtons = listOf(
            DranoTroActionButton(
                title = resource(R.string.directions_button_text),
                type = DranoTroActionButtonType.DirectionsToCustomer,
                style = DranoTroActionButtonStyle.Secondary,
            ),
        ),
    )
    
    /** Leave at door header (contactless = true) */
    private val leaveAtDoor: DranoTroHeader = DranoTroHeader(
        title = resource(R.string.leave_at_door_title),
        subTitle = resource(R.string.leave_at_door_body),
        actionButtons = listOf(
            DranoTroActionButton(
                title = resource(R.string.directions_button_text),
                type = DranoTroActionButtonType.DirectionsToCustomer,
                style = DranoTroActionButtonStyle.Secondary,
            ),
        ),
    )
    
    /** Header used when the favor has no type details */
    private val defaultVariant: DranoTroHeader = DranoTroHeader(
        title = resource(R.string.deliver_in_person_title),
        subTitle = resource(R.string.deliver_in_person_body),
        actionButtons = listOf(
            DranoTroActionButton(
                title = resource(R.string.directions_button_text),
                type = DranoTroActionButtonType.DirectionsToCustomer,
                style = DranoTroActionButtonStyle.Secondary,
            ),
        ),
    )
    
    /**
     * Selects the appropriate header from this object based on favor properties.
     *
     * @param favor The favor to use for precondition checking
     * @return The selected header
     */
    fun selectHeader(favor: Favor): DranoTroHeader {
        // Nullable Boolean. It is null when favorTypeDetails is missing or when the flag itself is
        // null.
        val contactless = favor.favorTypeDetails?.isContactless

        return when {
            // The null branch must come first so that the next branch can use contactless as a
            // plain Boolean. defaultVariant matches deliverInPerson in title, body and button, so
            // a missing flag shows in-person delivery.
            contactless == null -> defaultVariant
            // Reached only for a non-null flag. True leads to leaveAtDoor and false falls through
            // to deliverInPerson.
            contactless -> leaveAtDoor
            else -> deliverInPerson
        }
    }
    
}

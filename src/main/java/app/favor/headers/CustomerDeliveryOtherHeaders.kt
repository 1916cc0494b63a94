package app.favor.headers

import app.text.resource
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButton
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonStyle
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonType
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader

/**
 * Contains 2 header types with different preconditions:
 * - deliver in person: contactless false
 * - leave at door: contactless true
 *
 * This object can select the appropriate header based on favor properties.
 */
object CustomerDeliveryOtherHeaders {
    
    /** Deliver order in person at customer location header */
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
    
    /** Leave favor at customer's door header */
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
    private val defaultHeader: DranoTroHeader = DranoTroHeader(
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
        // null, and that case is handled separately below.
        val contactless = favor.favorTypeDetails?.isContactless
        return when {
            // The null branch must come first so that the next branch can use contactless as a
            // plain Boolean. defaultHeader has the same content as deliverInPerson, so a missing
            // flag is shown as in-person delivery.
            contactless == null -> defaultHeader
            // Reached only for a non-null flag. True leads to leaveAtDoor and false falls through
            // to deliverInPerson.
            contactless -> leaveAtDoor
            else -> deliverInPerson
        }
    }
    
}

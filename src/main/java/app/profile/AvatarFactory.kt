/*
 * Builds chat details for a customer from their names, image URL and call permission.
 */
package app.profile

import app.chat.ChatDetails
import app.text.resource
import com.nortavo.neighborfavor.runner.R.string as Strings

fun createAvatar(firstName: String, lastName: String, customerImageUrl: String?, isCallAllowed: Boolean): ChatDetails {
    // First name plus last initial with a period, for example "Ann" and "Lee" give "Ann L."; an
    // empty last name leaves just "Ann".
    val name = resource(Strings.message_customer_name, listOfNotNull(firstName, lastName.getOrNull(0)?.let { "$it." }).joinToString(" "))
    val initials = listOfNotNull(firstName.getOrNull(0), lastName.getOrNull(0)).joinToString("")
    return ChatDetails(name, initials, customerImageUrl, isCallAllowed)
}

/*
 * Suspends to build the route to the contact screen from the order, an express flag, the
 * customer's name and an optional photo.
 */
package app.contact

import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute

interface ContactNavigator {
    suspend fun navigateToContact(
        orderId: String,
        isHebExpress: Boolean,
        customerFirstName: String,
        customerLastName: String,
        customerImageUrl: String?,
    ): NavRoute
}

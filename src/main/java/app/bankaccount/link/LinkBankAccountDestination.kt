/*
 * Serializable navigation route for the bank account linking screen, stored under a fixed serial
 * name and treated as a child destination unless another type is passed.
 */
package app.bankaccount.link

import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.api.LinkBankAccountDestination")
data class LinkBankAccountDestination(
    override val navDestinationType: NavDestinationType = NavDestinationType.Child
) : NavRoute

/*
 * Exposes a bank account link navigation graph as a navigation contributor by returning the same
 * instance.
 */
package app.banklink

import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountNavGraph
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor

object BankLinkNavigationAdapter {
    fun asNavigator(impl: LinkBankAccountNavGraph): NavGraphContributor = impl
}

/*
 * Registers the bank-account linking screen in app navigation: contribute, run inside the
 * collector's scope, adds a destination group under AlternateNavigationTarget holding one fragment
 * destination that maps the LinkBankAccountDestination route to LinkBankAccountFragment, titled
 * from a string resource.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

import android.app.Activity
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import app.bankaccount.link.LinkBankAccountDestination
import com.nortavo.neighborfavor.runner.tools.navigation.ChildDestinationsCollector
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor
import navigation.AlternateNavigationTarget

class LinkBankAccountNavGraph: NavGraphContributor {
    /**
     * Callable only with both receivers in scope; activity below reaches the Activity's
     * resources.
     */
    override fun contribute(activity: Activity, collector: ChildDestinationsCollector) = with(collector) {
        addDestinations(AlternateNavigationTarget) {
            addDestination() {
                // Uses the FragmentNavigator from the collector's provider; the empty map means no
                // custom argument types are declared for the route.
                val fragment = FragmentNavigatorDestinationBuilder(
                    provider.getNavigator(FragmentNavigator::class.java),
                    LinkBankAccountDestination::class,
                    mapOf(),
                    LinkBankAccountFragment::class
                )

                fragment.label = activity.resources.getString(R.string.link_bank_account_account_setup)
                destination(fragment)
            }
        }
    }
}

/*
 * Registers the promo list and promo details fragments as navigation destinations under
 * AlternateNavigationTarget, each with a title read from the activity's string resources.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl

import android.app.Activity
import androidx.navigation.fragment.fragment
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.details.PromoDetailsFragmentV2
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.list.PromosListFragmentV2
import com.nortavo.neighborfavor.runner.tools.navigation.ChildDestinationsCollector
import com.nortavo.neighborfavor.runner.tools.navigation.destinations
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor
import navigation.AlternateNavigationTarget
import com.nortavo.neighborfavor.runner.R.string as PromoStrings
import promos.PromosDestination

class PromosNavigation : NavGraphContributor {
    /**
     * Labels are resolved here, from the passed activity's resources, when the contribution runs
     * rather than when a screen opens.
     */
    override fun contribute(activity: Activity, collector: ChildDestinationsCollector) = with(collector) {
        addDestinations(AlternateNavigationTarget) {
            destinations {
                // The second type argument is the route type, so navigating to a PromosDestination
                // opens the list fragment.
                fragment<PromosListFragmentV2, PromosDestination> {
                    label = activity.resources.getString(PromoStrings.title_promos)
                }
                fragment<PromoDetailsFragmentV2, PromoDetailsDestination> {
                    label = activity.resources.getString(PromoStrings.title_promo_details)
                }
            }
        }
    }
}

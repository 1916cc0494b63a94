/*
 * Adds the shop credential overview screen to the app's navigation. When asked to contribute, it
 * opens the default graph on the collector and nests a sub-graph there, built from
 * ShopCredentialOverviewNavType, the ShopCredentialDestination class and a new
 * ShopCredentialOverviewDestination.
 */
package com.nortavo.neighborfavor.runner.credentials.shop.ui.impl

import android.app.Activity
import androidx.navigation.fragment.fragment
import com.nortavo.neighborfavor.runner.credentials.shop.ui.api.ShopCredentialDestination
import com.nortavo.neighborfavor.runner.tools.navigation.ChildDestinationsCollector
import com.nortavo.neighborfavor.runner.tools.navigation.graph
import com.nortavo.neighborfavor.runner.tools.navigation.subGraph
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor
import navigation.DefaultNavigationTarget as DefaultNavigation
import shop.ShopCredentialOverviewNavType

class ShopCredentialOverviewNavigation : NavGraphContributor {
    /**
     * Through with(collector), graph is called on the collector, and the value of this block is
     * what contribute returns.
     */
    override fun contribute(activity: Activity, collector: ChildDestinationsCollector) = with(collector) {
        graph(DefaultNavigation) {
            subGraph(
                ShopCredentialOverviewNavType,
                ShopCredentialDestination::class,
                ShopCredentialOverviewDestination(),
            ) {
                // This is the sub-graph's only screen, and it ties ShopCredentialOverviewFragment
                // to the destination type passed to subGraph.
                fragment<ShopCredentialOverviewFragment, ShopCredentialOverviewDestination>()
            }
        }
    }

}

/*
 * Registers the insulation verification screens in two parent navigation graphs, giving the same
 * two fragments a separate deep link in each. contribute runs inside the collector's scope,
 * defines a local helper, then calls it once for the batching parent and once for the shop
 * credential overview parent. The status fragment gets a label from string resources and is marked
 * as a child destination, while the image capture fragment uses default settings.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl

import android.app.Activity
import androidx.navigation.fragment.fragment
import navgraphs.BatchingNavGraphIdentifier as ParentRoute
import com.nortavo.neighborfavor.runner.tools.navigation.ChildDestinationsCollector
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor
import com.nortavo.neighborfavor.runner.tools.navigation.setChildDestinationType
import shop.ShopCredentialOverviewNavType
import insulation.RouteRequest as InsulationVerificationStatusDestination
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphIdentifier

class InsulationNavRoutes : NavGraphContributor {

    override fun contribute(activity: Activity, collector: ChildDestinationsCollector) = with(collector) {
        // Registers the insulation destinations under the given parent graph
        fun setInsulationNavGraph(parent: NavGraphIdentifier, deepLinkUri: String) {
            addDestinations(parent) {

                addDestination {
                    fragment<InsulationVerificationStatusFragment, InsulationVerificationStatusDestination> {
                        // The label is read from the activity's resources when contribute runs, so
                        // it uses the locale active at that moment.
                        label = activity.resources.getString(R.string.insulation_verification)
                        setChildDestinationType()
                        deepLink {
                            // The {origin} placeholder in the query makes origin an argument that
                            // is filled from the link when it opens.
                            uriPattern = deepLinkUri
                        }
                    }
                    // The empty block gives this destination no label and no deep link of its own.
                    fragment<InsulationImageCaptureFragment, InsulationImageCaptureDestination> { }
                }
            }
        }

        // Each call registers both fragments again under another parent, so the two graphs hold
        // the same destination types and differ only in their deep link paths.
        setInsulationNavGraph(
            ParentRoute,
            "favor-runner://batching-insulation-verification-status?origin={origin}",
        )
        setInsulationNavGraph(
            ShopCredentialOverviewNavType,
            "favor-runner://shop-insulation-verification-status?origin={origin}",
        )
    }
}

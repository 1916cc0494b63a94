/*
 * Registers three fragment destinations under the default navigation graph through the
 * NavGraphContributor hook: the experimental features screen, the included features list and the
 * FAQ. Each entry pairs a fragment class with a destination type. Each title label comes from the
 * activity's string resources and is read when contribute is called.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures

import android.app.Activity
import androidx.navigation.fragment.fragment
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.faq.FaqExperimentalFeaturesFragment
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures.IncludedFeaturesFragment
import com.nortavo.neighborfavor.runner.tools.navigation.ChildDestinationsCollector
import com.nortavo.neighborfavor.runner.tools.navigation.graph
import com.nortavo.neighborfavor.runner.tools.navigation.destinations
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures.ExperimentalFeaturesDestination
import navigation.DefaultNavigationTarget as DefaultNavigation
import com.nortavo.neighborfavor.runner.R

class ExperimentalFeaturesNavigation : NavGraphContributor {
    /**
     * with(collector) makes graph and destinations act on the collector, and contribute returns
     * whatever that block yields.
     */
    override fun contribute(activity: Activity, collector: ChildDestinationsCollector) = with(collector) {
        graph(DefaultNavigation) {
            destinations {
                fragment<ExperimentalFeaturesFragment, ExperimentalFeaturesDestination> {
                    label = activity.resources.getString(R.string.settings_title_experimental_features)
                }
                fragment<IncludedFeaturesFragment, IncludedExperimentalFeaturesDestination> {
                    label = activity.resources.getString(R.string.new_features_list_title)
                }
                // ExperimentalFeaturesFragment's FAQ menu item navigates to this destination, so
                // it must stay registered in the same graph for that navigate call to resolve.
                fragment<FaqExperimentalFeaturesFragment, FaqExperimentalFeaturesDestination> {
                    label = activity.resources.getString(R.string.faq_screen_title)
                }
            }
        }
    }
}

/*
 * Hosts the included-experimental-features screen by returning a ComposeView whose content runs
 * inside FeatureScreenRoot, which gets the navigation controller, the screen name and the injected
 * analytics tracker.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.feature.setup.FeatureScreenRoot
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.navigation.findNavController

@AndroidEntryPoint
class IncludedFeaturesFragment : Hilt_IncludedFeaturesFragment(){

    /**
     * Hilt fills this before onCreateView runs, because the fragment is an Android entry point.
     */
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Throws if the fragment has no parent container, and the container must sit inside a
        // navigation host for the lookup to succeed.
        val navController = container!!.findNavController()

        return ComposeView(requireContext()).apply {
            setContent {
                FeatureScreenRoot(
                    navController = navController,
                    screenName = "included-experimental-features",
                    analyticsTracker = analyticsTracker,
                    content = IncludedFeaturesSingletons.themedScreenContent
                )
            }
        }
    }

}

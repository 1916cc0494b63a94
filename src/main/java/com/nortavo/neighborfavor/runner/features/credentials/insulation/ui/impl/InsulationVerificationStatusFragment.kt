/*
 * Shows the insulation verification status screen in a fragment. onCreateView takes the
 * NavController from the parent container and returns a ComposeView that renders
 * InsulationVerificationStatusScreen in AppTheme. FeatureScreenRoot wraps it with the screen name
 * "batching_eligibility_status" and the injected analytics tracker.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.feature.setup.FeatureScreenRoot
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.AppTheme
import app.format.UrlTitleFormatter

@AndroidEntryPoint
class InsulationVerificationStatusFragment : Hilt_InsulationVerificationStatusFragment() {

    /**
     * Hilt fills both injected fields when the fragment attaches, before onCreateView reads them.
     */
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Passed unchanged to InsulationVerificationStatusScreen; this fragment makes no other use of
     * it.
     */
    @Inject
    lateinit var webRouteProvider: UrlTitleFormatter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Fails with a NullPointerException if the fragment is created without a parent container.
        val navController = container!!.findNavController()
        return ComposeView(requireContext()).apply {
            setContent {
                FeatureScreenRoot(
                    navController = navController,
                    screenName = "batching_eligibility_status",
                    analyticsTracker = analyticsTracker,
                ) {
                    AppTheme {
                        InsulationVerificationStatusScreen(
                            webRouteProvider = webRouteProvider,
                        )
                    }
                }
            }
        }
    }
}

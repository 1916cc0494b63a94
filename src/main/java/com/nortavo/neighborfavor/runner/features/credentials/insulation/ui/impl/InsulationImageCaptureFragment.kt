/*
 * Hosts the insulation image-capture Compose page in a fragment. onCreateView takes the
 * NavController from the parent container, then returns a ComposeView that renders
 * InsulationVerificationPage inside AppTheme. FeatureScreenRoot wraps it and receives the
 * navigation controller and the injected analytics tracker.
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

@AndroidEntryPoint
class InsulationImageCaptureFragment : Hilt_InsulationImageCaptureFragment() {

    /**
     * Hilt fills this when the fragment attaches, so it is set before onCreateView reads it.
     */
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The !! throws a NullPointerException if there is no parent container; findNavController
        // resolves the controller from the container's view ancestry.
        val navController = container!!.findNavController()
        return ComposeView(requireContext()).apply {
            setContent {
                FeatureScreenRoot(
                    navController = navController,
                    screenName = "",
                    analyticsTracker = analyticsTracker,
                ) {
                    AppTheme {
                        InsulationVerificationPage()
                    }
                }
            }
        }
    }
}

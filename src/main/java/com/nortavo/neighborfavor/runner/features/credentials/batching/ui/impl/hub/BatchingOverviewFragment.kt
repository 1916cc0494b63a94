/*
 * Hosts the batching credential overview screen in Compose: the view is a ComposeView whose
 * content wraps BatchingCredentialOverviewScreen in AppTheme inside FeatureScreenRoot, which
 * receives the navigation controller, the screen name "batching_eligibility_hub" and the injected
 * analytics tracker.
 */
package com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.feature.setup.FeatureScreenRoot
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.AppTheme

@AndroidEntryPoint
class BatchingOverviewFragment : Hilt_BatchingOverviewFragment() {
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The navigation controller is looked up from the parent container, so this requires a
        // non-null container; a null one throws here.
        val navController = container!!.findNavController()

        return ComposeView(requireContext()).apply {
            setContent {
                FeatureScreenRoot(navController, "batching_eligibility_hub", analyticsTracker) {
                    AppTheme {
                        BatchingCredentialOverviewScreen()
                    }
                }
            }
        }
    }
}

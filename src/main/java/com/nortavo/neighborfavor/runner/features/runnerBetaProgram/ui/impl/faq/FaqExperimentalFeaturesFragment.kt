/*
 * Shows FaqExperimentalFeaturesScreen in a Hilt-injected fragment whose view is a ComposeView.
 * onCreateView first gets the NavController from the parent container. It then composes the screen
 * inside FeatureScreenRoot, AppTheme and a full-width Surface, in that nesting order. Hilt fills
 * the injected fields before onCreateView runs, so the tracker is set when the content is built.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.feature.setup.FeatureScreenRoot
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.NavigationActivityController
import theme.AppTheme

@AndroidEntryPoint
class FaqExperimentalFeaturesFragment :
    Hilt_FaqExperimentalFeaturesFragment() {

    @Inject
    lateinit var navigationActivityController: NavigationActivityController

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The non-null assertion throws if the fragment has no parent container, and
        // findNavController fails unless a NavHost is among the container's ancestors.
        val navController = container!!.findNavController()

        return ComposeView(requireContext()).apply {
            setContent {
                // AppTheme is applied inside this content lambda, so the theme does not wrap
                // FeatureScreenRoot itself.
                FeatureScreenRoot(
                    navController = navController,
                    screenName = "experimental-features-faq",
                    analyticsTracker = analyticsTracker
                ) {
                    AppTheme {
                        Surface(
                            modifier = Modifier.fillMaxWidth(),
                            color = AppTheme.colors.surface
                        ) {
                            FaqExperimentalFeaturesScreen()
                        }
                    }
                }
            }
        }
    }
}

/*
 * Shows the experimental-features Compose screen inside a Hilt-injected fragment and adds an FAQ
 * action to the activity's options menu. onCreateView finds the nav controller from the container
 * and builds a ComposeView that nests the screen inside FeatureScreenRoot, AppTheme and a
 * full-size Surface. The injected activity controller and analytics tracker are handed down into
 * that tree. onViewCreated then registers a menu provider tied to the view lifecycle, and its FAQ
 * item navigates to the FAQ destination.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.feature.setup.FeatureScreenRoot
import navigation.NavigationActivityController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import res.R
import theme.AppTheme


/**
 * Hilt fills both lateinit fields before the view is created, so onCreateView can read them
 * without an initialization check.
 */
@AndroidEntryPoint
class ExperimentalFeaturesFragment : Hilt_ExperimentalFeaturesFragment() {

    @Inject
    lateinit var navigationActivityController: NavigationActivityController

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The nav controller is resolved from the container view, so a container is required.
        val navController = container!!.findNavController()
        // The content lambda captures the navController found above, so every recomposition uses
        // the controller from this view creation.
        return ComposeView(requireContext()).apply {
            setContent {
                FeatureScreenRoot(
                    navController = navController,
                    screenName = "experimental_features",
                    analyticsTracker = analyticsTracker,
                ) {
                    AppTheme {
                        Surface(
                            modifier = Modifier.fillMaxSize(),
                            color = AppTheme.colors.background,
                        ) {
                            ExperimentalFeaturesScreen(
                                navigationActivityController = navigationActivityController,
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupMenu()
    }

    private fun setupMenu() {
        val menuHost: MenuHost = requireActivity()
        // Binding the provider to viewLifecycleOwner at RESUMED shows the FAQ item only while the
        // view is resumed. It also removes the provider when the view is destroyed, so re-creating
        // the view does not stack duplicate menu items.
        menuHost.addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.faq_menu, menu)
                }

                // True marks the FAQ click as handled; false leaves any other item id to other
                // menu providers or the activity.
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        R.id.action_faq -> {
                            navigateToFaq()
                            true
                        }

                        else -> {
                            false
                        }
                    }
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }

    private fun navigateToFaq() {
        // This looks up the fragment's own NavController rather than the one taken from the
        // container in onCreateView, and navigates with a fresh destination instance.
        findNavController().navigate(
            FaqExperimentalFeaturesDestination(),
        )
    }
}

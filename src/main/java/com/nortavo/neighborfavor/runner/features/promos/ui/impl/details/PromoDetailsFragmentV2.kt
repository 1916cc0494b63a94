/*
 * Shows the promo details screen as Compose content inside a fragment and lets a toolbar info item
 * open its tooltip. Tapping the item emits true into a shared flow, the page reads that flow as
 * state, and dismissing the bottom sheet emits false. Both emissions are launched in the view
 * lifecycle scope.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.MenuHost
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.flow.CoroutineLauncher
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.R
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.addMenu
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.feature.setup.FeatureScreenRoot
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import theme.TuxedoTheme

@AndroidEntryPoint
internal class PromoDetailsFragmentV2 : Hilt_PromoDetailsFragmentV2() {
    @Inject lateinit var analyticsTracker: AnalyticsTracker

    /**
     * With no replay, a value emitted while nothing is collecting is dropped rather than kept for
     * later collectors.
     */
    private val showTooltip = MutableSharedFlow<Boolean>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        setupMenu()

        // Throws if the fragment has no container; the nav controller is looked up from the
        // container view.
        val navController = container!!.findNavController()
        return ComposeView(requireContext()).apply {
            setContent {
                FeatureScreenRoot(
                    navController = navController,
                    screenName = "promo_details",
                    analyticsTracker = analyticsTracker,
                ) {
                    // Starts as false, so the tooltip stays hidden until the first emission.
                    val showTooltipEvent by showTooltip.collectAsState(initial = false)
                    TuxedoTheme {
                        PromoDetailsPage(
                            showTooltip = showTooltipEvent,
                            onBottomSheetDismissed = {
                                CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope) {
                                    // Resetting to false means the next menu tap's true is a
                                    // change of state and shows the tooltip again.
                                    showTooltip.emit(false)
                                }
                            },
                        )
                    }
                }
            }
        }
    }

    // The info menu item shows the promo tooltip.
    private fun setupMenu() = with(requireHost() as MenuHost) {
        addMenu(R.menu.promo_menu, R.id.promo_info, viewLifecycleOwner) {
            // The emission is cancelled together with the view's lifecycle scope.
            CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope) {
                showTooltip.emit(true)
            }
        }
    }
}

/*
 * Shows the promo list as a Compose screen inside a fragment and ties it to the app bar and
 * options menu. While the fragment's view lives, the navigation app bar's elevation is set to
 * zero, and it is reset when that view is destroyed. Tapping the promo info menu item emits true
 * into a shared flow, and dismissing the bottom sheet emits false. The Compose content collects
 * that flow as state, starting from false, and passes it to the page as its tooltip flag.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.MenuHost
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import navigation.NavigationAppBarController
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.R
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.addMenu
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.feature.setup.FeatureScreenRoot
import dagger.hilt.android.AndroidEntryPoint
import app.flow.CoroutineLauncher.launch
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import theme.TuxedoTheme

@AndroidEntryPoint
class PromosListFragmentV2 : Hilt_PromosListFragmentV2() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var navigationAppBarController: NavigationAppBarController

    // Emits whether the promo info tooltip should be shown.
    private val showTooltip = MutableSharedFlow<Boolean>()

    /**
     * Only the create and destroy events act, so the elevation override lasts as long as the
     * fragment's view; other events are ignored.
     */
    private fun onLifecycleEvent(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                navigationAppBarController.setElevation2(0F)
            }

            Lifecycle.Event.ON_DESTROY -> {
                navigationAppBarController.resetElevation()
            }

            else -> Unit
        }
    }

    /**
     * Emitting false sets the collected state back to false, so a later menu tap that emits true
     * changes the state again.
     */
    private fun onDismissedToolTip() {
        viewLifecycleOwner.lifecycleScope.launch {
            showTooltip.emit(false)
        }
    }

    private fun setupMenu() {
        // The hosting activity must implement MenuHost, or this cast throws.
        val menuHost = requireHost() as MenuHost

        menuHost.addMenu(
            menuRes = R.menu.promo_menu,
            menuId = R.id.promo_info,
            lifecycleOwner = viewLifecycleOwner,
        ) {
            viewLifecycleOwner.lifecycleScope.launch {
                showTooltip.emit(true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The observer is registered on the view lifecycle, not the fragment's, so the elevation
        // is reset whenever the view is torn down, even if the fragment itself stays on the back
        // stack.
        viewLifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { source, event ->
                onLifecycleEvent(
                    source = source,
                    event = event,
                )
            }
        )

        setupMenu()

        // The container must be non-null; the NavController found from it is handed to the screen
        // root.
        val navController = container!!.findNavController()
        return ComposeView(requireContext()).apply {
            setContent {
                FeatureScreenRoot(
                    navController = navController,
                    screenName = "promo_list",
                    analyticsTracker = analyticsTracker,
                ) {
                    // The shared flow has no replay, so values emitted while nothing collects it
                    // are dropped.
                    val showTooltipEvent by showTooltip.collectAsState(false)
                    TuxedoTheme {
                        PromoListPage(
                            showTooltip = showTooltipEvent,
                            onBottomSheetDismissed = ::onDismissedToolTip,
                        )
                    }
                }
            }
        }
    }
}

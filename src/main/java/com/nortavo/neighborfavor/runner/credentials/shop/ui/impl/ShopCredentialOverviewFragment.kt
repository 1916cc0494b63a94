/*
 * Wraps the shop credential overview Compose screen in a Hilt-injected Fragment, building a
 * ComposeView whose content goes through FeatureScreenRoot and AppTheme. The injected tracker and
 * the nav controller found from the container are both handed to FeatureScreenRoot.
 */
package com.nortavo.neighborfavor.runner.credentials.shop.ui.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.feature.setup.FeatureScreenRoot
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.navigation.Navigation
import theme.AppTheme

@AndroidEntryPoint
class ShopCredentialOverviewFragment : Hilt_ShopCredentialOverviewFragment() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The `!!` throws if onCreateView receives no parent container, and the nav controller is
        // looked up from that container view, so the fragment must be placed inside a view tree
        // that has one.
        val navController = Navigation.findNavController(container!!)
        setContent {
            FeatureScreenRoot(
                navController = navController,
                screenName = "shop&deliver_eligibility_hub",
                analyticsTracker = analyticsTracker,
            ) {
                AppTheme {
                    // The call passes no arguments, so parameter defaults or another overload must
                    // supply the state and callbacks that the sample lambdas pass explicitly.
                    ShopCredentialOverviewScreen()
                }
            }
        }
    }
}

/*
 * Hosts a Compose shopping audit prep page in a fragment and connects its callbacks to navigation.
 * The view model and both injected helpers feed one ComposeView, which wraps the page in
 * FeatureScreenRoot (nav controller, screen name, tracker) and then AppTheme.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.feature.setup.FeatureScreenRoot
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.CommonActivityNavigator
import androidx.navigation.Navigation
import theme.AppTheme

@AndroidEntryPoint
class ShoppingAuditPrepFragment : Hilt_ShoppingAuditPrepFragment() {
    /**
     * Scoped to this fragment, so the same instance survives configuration changes.
     */
    private val auditPrepViewModel by viewModels<ShoppingAuditPrepViewModel>()

    /**
     * Hilt fills this before onCreateView runs.
     */
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var commonActivityNavigator: CommonActivityNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // The nav controller is looked up from the parent container, so a null container
            // throws here.
            FeatureScreenRoot(Navigation.findNavController(container!!), "shopping_audit_prep", analyticsTracker) {
                AppTheme {
                    // Help opens a fixed article titled from the item's string resource. Support
                    // and close go to contact options and back navigation.
                    ShoppingAuditPrepPage(
                        viewModel = auditPrepViewModel,
                        onHelpClicked = { item ->
                            commonActivityNavigator.openHelp(
                                "https://help.example/hc/en-us/articles/shop-deliver-order-tips",
                                getString(item.titleRes),
                                item.destinationType
                            )
                        },
                        onSupportClicked = commonActivityNavigator::openContactOption,
                        onCloseClicked = { activity?.onBackPressed() }
                    )
                }
            }
        }
    }
}

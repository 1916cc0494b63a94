/*
 * Shows the shopping audit restricted items page as a Compose view, wrapped in a feature screen
 * root that gets a navigation controller, a fixed screen name and the injected analytics tracker,
 * then themed with the app theme. The page's help, support and close callbacks go to the injected
 * activity navigator and to the activity's back handling.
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
import androidx.navigation.Navigation
import navigation.CommonActivityNavigator
import theme.AppTheme

/**
 * Restricted items screen of the shopping audit.
 */
@AndroidEntryPoint
class ShoppingAuditRestrictedItemsFragment : Hilt_ShoppingAuditRestrictedItemsFragment() {

    /**
     * Created lazily on first access and scoped to this fragment, so it outlives view recreation
     * and configuration changes.
     */
    private val viewModel by viewModels<ShoppingAuditRestrictedItemsViewModel>()
    @Inject
    lateinit var commonActivityNavigator: CommonActivityNavigator
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Requires a non-null container, because the navigation controller is looked up from it, and a
     * null container throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            FeatureScreenRoot(
                navController = Navigation.findNavController(container!!),
                screenName = "shopping_audit_restricted_items",
                analyticsTracker = analyticsTracker,
            ) {
                AppTheme {
                    // Help opens a fixed article titled from the clicked item's string resource,
                    // support forwards the callback argument unchanged, and close does nothing
                    // once the fragment has no activity.
                    ShoppingAuditRestrictedItemsPage(
                        viewModel = viewModel,
                        onHelpClicked = {
                            commonActivityNavigator.openHelp(
                                url = "https://help.runner-app.example/hc/en-us/articles/shop-deliver-order-tips",
                                helpTitle = getString(it.titleRes),
                                destinationType = it.destinationType,
                            )
                        },
                        onSupportClicked = commonActivityNavigator::openContactOption,
                        onCloseClicked = { activity?.onBackPressed() },
                    )
                }
            }
        }
    }
}

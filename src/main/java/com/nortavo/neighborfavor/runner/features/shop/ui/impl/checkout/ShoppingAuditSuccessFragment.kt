/*
 * Shows the shopping audit success screen as Compose content in a fragment. The content sits in a
 * FeatureScreenRoot that gets the screen's nav controller, a screen name and the analytics
 * tracker. The page's help, support and close actions are passed to the injected navigator or the
 * host activity.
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
import androidx.navigation.findNavController
import navigation.CommonActivityNavigator
import theme.AppTheme

@AndroidEntryPoint
class ShoppingAuditSuccessFragment : Hilt_ShoppingAuditSuccessFragment() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker
    @Inject
    lateinit var commonActivityNavigator: CommonActivityNavigator

    /**
     * The view model is scoped to this fragment, so it is kept across configuration changes.
     */
    private val auditSuccessViewModel: ShoppingAuditSuccessViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The nav controller comes from the parent container, which must be non-null here
                // or `!!` throws.
                FeatureScreenRoot(container!!.findNavController(), "shopping_audit_success", analyticsTracker) {
                    AppTheme {
                        // Help resolves the clicked item's title resource to text before opening
                        // the fixed article. Close does nothing once the fragment is detached from
                        // its activity.
                        ShoppingAuditSuccessPage(viewModel = auditSuccessViewModel, onHelpClicked = {
                            val articleTitle = getString(it.titleRes)
                            commonActivityNavigator.openHelp("https://help.example/hc/en-us/articles/shop-deliver-order-tips", articleTitle, it.destinationType)
                        }, onSupportClicked = commonActivityNavigator::openContactOption, onCloseClicked = { activity?.onBackPressed() })
                    }
                }
            }
        }
    }
}

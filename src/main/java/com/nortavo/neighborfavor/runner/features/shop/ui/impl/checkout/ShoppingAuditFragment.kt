/*
 * Shows the shopping audit screen as a Compose view inside a fragment and routes the page's
 * callbacks to activity-level navigation. Injected fields are set before the view is created; the
 * screen root gets the nav controller, a fixed screen name and the tracker, and wraps the themed
 * page.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.feature.setup.FeatureScreenRoot
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.CommonActivityNavigator
import theme.AppTheme

@AndroidEntryPoint
class ShoppingAuditFragment : Hilt_ShoppingAuditFragment() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var commonActivityNavigator: CommonActivityNavigator

    /**
     * Created lazily on first access and scoped to this fragment.
     */
    private val auditViewModel: ShoppingAuditViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        setContent {
            FeatureScreenRoot(
                navController = container!!.findNavController(),
                screenName = "shopping_audit",
                analyticsTracker = analyticsTracker,
            ) {
                AppTheme {
                    ShoppingAuditPage(
                        viewModel = auditViewModel,
                        onHelpArticle = {
                            commonActivityNavigator.openHelp(
                                url = "https://help.example/hc/en-us/articles/shop-deliver-order-tips",
                                helpTitle = getString(it.titleRes),
                                destinationType = it.destinationType,
                            )
                        },
                        onContactOptionSelected = commonActivityNavigator::openContactOption,
                        onBack = {
                            activity?.onBackPressed()
                        }
                    )
                }
            }
        }
    }
}

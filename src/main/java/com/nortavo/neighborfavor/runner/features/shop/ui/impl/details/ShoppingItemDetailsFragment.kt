/*
 * Shows the shopping item details screen as Compose content inside a fragment, driven by
 * ShoppingItemDetailsViewModel. System back presses go to the view model's close request rather
 * than popping the fragment directly. The page is wrapped in FeatureScreenRoot with the
 * container's navigation controller and an analytics screen name, and its help and support
 * callbacks are forwarded to the injected activity navigator.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import navigation.CommonActivityNavigator
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.feature.setup.FeatureScreenRoot
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.AppTheme

@AndroidEntryPoint(Fragment::class)
class ShoppingItemDetailsFragment : Hilt_ShoppingItemDetailsFragment() {

    private val itemDetailsViewModel: ShoppingItemDetailsViewModel by viewModels()

    /**
     * Enabled from construction, so while registered it takes every back press and leaves the
     * close decision to the view model.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(enabled = true) {
        override fun handleOnBackPressed() {
            itemDetailsViewModel.onCloseRequested()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as lifecycle owner means the callback only acts while the fragment
        // is started and is removed when it is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this@ShoppingItemDetailsFragment, onBackPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            // The navigation controller is looked up from the parent container, so this view must
            // be created with a non-null container inside a navigation host.
            FeatureScreenRoot(
                navController = container!!.findNavController(),
                screenName = "shopping_details",
                analyticsTracker = analyticsTracker
            ) {
                AppTheme {
                    ShoppingItemDetailsPage(
                        viewModel = itemDetailsViewModel,
                        modifier = Modifier.testTagAsResourceId("shopping_item_details_page"),
                        onHelpClicked = { contactType ->
                            with (contactType.titleRes) {
                                commonActivityNavigator.openHelp(
                                    url = "https://runner-help.example/articles/shop-and-deliver-order-tips",
                                    helpTitle = getString(this),
                                    destinationType = contactType.destinationType
                                )
                            }
                        },
                        onSupportClicked = { commonActivityNavigator.openContactOption(it) }
                    )
                }
            }
        }
    }

    /**
     * Hilt injects these fields when the fragment attaches, before the composable content that
     * reads them is built.
     */
    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var commonActivityNavigator: CommonActivityNavigator
}

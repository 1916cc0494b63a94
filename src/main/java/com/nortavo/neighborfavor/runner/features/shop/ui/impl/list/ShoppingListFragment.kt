/*
 * Shows the shopping list Compose page inside a fragment and connects it to back handling, app bar
 * elevation and help or contact navigation. onCreate registers a back callback that sends back
 * presses to the view model. onCreateView flattens the app bar for the view's lifetime and builds
 * a ComposeView. The page's callbacks then either leave the screen, open a help article or open a
 * contact option.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.findNavController
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.feature.setup.FeatureScreenRoot
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.CommonActivityNavigator
import navigation.NavigationAppBarController
import theme.AppTheme

@AndroidEntryPoint
class ShoppingListFragment : Hilt_ShoppingListFragment() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var commonActivityNavigator: CommonActivityNavigator

    @Inject
    lateinit var navigationAppBarController: NavigationAppBarController

    private val shoppingListViewModel by viewModels<ShoppingListViewModel>()

    /**
     * Enabled from construction, so every back press goes to the view model until onGoToPrevious
     * turns it off.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            shoppingListViewModel.handleBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as lifecycle owner ties the callback to this fragment, so the
        // dispatcher drops it when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The observer is tied to the view lifecycle, so elevation is zeroed when the view is
        // created and restored when it is destroyed, even if the fragment itself stays on the back
        // stack.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> navigationAppBarController.setElevation2(0f)
                Lifecycle.Event.ON_DESTROY -> navigationAppBarController.resetElevation()
                else -> {
                    // No-op
                }
            }
        })

        // The controller is found from the parent container, and a null container throws here.
        val navController = container!!.findNavController()

        return ComposeView(requireContext()).apply {
            setContent {
                FeatureScreenRoot(navController, "shopping_list", analyticsTracker) {
                    AppTheme(darkTheme = false) {
                        // onGoToPrevious disables the callback before calling onBackPressed, so
                        // the press falls through to default back handling instead of returning to
                        // the view model.
                        ShoppingListPage(
                            modifier = Modifier.testTagAsResourceId("shop_list_page"),
                            shoppingListViewModel = shoppingListViewModel,
                            onGoToPrevious = {
                                onBackPressedCallback.isEnabled = false
                                activity?.onBackPressed()
                            },
                            onOpenWebPage = {
                                commonActivityNavigator.openHelp(
                                        url = "https://help.example/hc/en-us/articles/shop-deliver-order-tips",
                                        helpTitle = getString(it.titleRes),
                                        destinationType = it.destinationType,
                                    )
                            },
                            onOpenContact = {
                               commonActivityNavigator.openContactOption(it)
                            }
                        )
                    }
                }
            }
        }
    }
}

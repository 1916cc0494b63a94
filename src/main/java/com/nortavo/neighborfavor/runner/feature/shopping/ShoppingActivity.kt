/*
 * Runs the shopping flow for one order, whose id the launching intent carries under
 * "arg_order_id". The activity collects two view-model flows on its lifecycle scope: state decides
 * which navigation graph the nav host shows, and one-off events open dialogs, start calls, open
 * the favor screen or finish the activity. Once a Data state arrives, its route becomes the
 * graph's start destination, and the injected populator adds the destinations. Bar colors and icon
 * contrast are set once the window is attached.
 */
package com.nortavo.neighborfavor.runner.feature.shopping

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.flow.CoroutineLauncher
import logging.Logger
import com.nortavo.neighborfavor.runner.data.core.ActionType
import com.nortavo.neighborfavor.runner.extensions.showActionsDialog
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphPopulator
import com.nortavo.neighborfavor.runner.utils.commons.utils.IntentUtils
import com.nortavo.neighborfavor.runner.views.ConfirmDialog
import com.nortavo.neighborfavor.runner.views.ConfirmListener
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import navigation.DefaultNavigationTarget
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroActivity

@AndroidEntryPoint
class ShoppingActivity : Hilt_ShoppingActivity() {

    companion object {
        /**
         * The extra key is a plain literal, so whatever reads the order id must use the same
         * "arg_order_id" string.
         */
        fun newIntent(context: Context?, orderId: String): Intent {
            val intent = Intent(context, ShoppingActivity::class.java)
            intent.putExtra("arg_order_id", orderId)
            return intent
        }
    }

    /**
     * Used only while building the navigation graph for a Data state.
     */
    @Inject
    lateinit var navigationConfigurator: NavGraphPopulator

    private val viewModel: ShoppingViewModel by viewModels()

    override fun getLayoutResId(): Int = R.layout.shopping_activity

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The status bar takes the app_1 color, and the content view is then used to build the
        // insets controller.
        window.statusBarColor = ContextCompat.getColor(this, R.color.app_1)
        val decorView = findViewById<View>(android.R.id.content)
        updateSystemBarsAppearance(decorView)
    }

    private fun updateSystemBarsAppearance(decorView: View) {
        val windowInsetsController = WindowInsetsControllerCompat(window, decorView)
        // Light bars, meaning dark icons, are requested only when not in dark mode, and the same
        // check drives both the status bar and the navigation bar.
        windowInsetsController.isAppearanceLightStatusBars =
            !nightModeUtils.isDarkMode(this)
        windowInsetsController.isAppearanceLightNavigationBars =
            !nightModeUtils.isDarkMode(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing fragment or one that isn't a NavHostFragment makes this cast throw.
        val navHost = supportFragmentManager.findFragmentById(R.id.shopping_nav_host_fragment) as NavHostFragment
        subscribeToUIState(navHost.navController)
        subscribeToEvents()
    }

    private fun subscribeToUIState(nav: NavController) {
        CoroutineLauncher.launch(lifecycleScope) {
            // collectLatest cancels unfinished work for an older state when a newer one arrives,
            // and Loading leaves whatever graph is already set.
            viewModel.state.collectLatest {
                when (it) {
                    is ShoppingViewModel.ShoppingState.Loading -> return@collectLatest
                    is ShoppingViewModel.ShoppingState.Data -> {
                        val route = it.shoppingRoute

                        // The state's route is the start destination, so the populator is expected
                        // to add a destination under that route.
                        val builder = NavGraphBuilder(nav.navigatorProvider, route, null, emptyMap())

                        navigationConfigurator.populate(
                            activity = this@ShoppingActivity,
                            target = DefaultNavigationTarget,
                            builder = builder
                        )
                        // Every Data emission installs a fresh graph, so the back stack restarts
                        // at the start destination each time.
                        nav.setGraph(builder.build(), null)
                    }
                }
            }
        }
    }

    private fun subscribeToEvents() {
        CoroutineLauncher.launch(lifecycleScope) {
            viewModel.events.collectLatest {
                when (it) {
                    // Cancellable error dialog, where pressing OK finishes the activity.
                    ShoppingViewModel.ShoppingEvent.FavorNotFound -> {
                        showErrorDialog(
                            errorMessage = getString(R.string.error_message),
                            isCancellable = true,
                        ) {
                            finish()
                        }
                    }
                    is ShoppingViewModel.ShoppingEvent.GoToChat -> {
                        navigateToFavor(it.orderId)
                    }
                    is ShoppingViewModel.ShoppingEvent.ConfirmAndCall -> {
                        showCallConfirmDialog(it.phoneNumber)
                    }
                    is ShoppingViewModel.ShoppingEvent.ShowCallWarning -> {
                        val phone = it.phoneNumber
                        // The call is placed for every action whose type isn't PRIMARY, so
                        // choosing the primary action places no call.
                        it.callWarning.showActionsDialog(this@ShoppingActivity) { action ->
                            if (action.actionType != ActionType.PRIMARY) {
                                placeCall(phone)
                            }
                        }
                    }
                    is ShoppingViewModel.ShoppingEvent.ShowChatWarning -> {
                        val favorId = it.orderId
                        // Same rule as the call warning: any non-PRIMARY action opens the favor
                        // screen, and the primary action does not.
                        it.chatWarning.showActionsDialog(this@ShoppingActivity) { action ->
                            if (action.actionType != ActionType.PRIMARY) {
                                navigateToFavor(favorId)
                            }
                        }
                    }
                    is ShoppingViewModel.ShoppingEvent.MissingPhoneNumber -> {
                        // The message comes from the event's string resource, and dismissing it
                        // leaves the activity open.
                        showErrorDialog(getString(it.errorMessageRes), true) { }
                    }
                    ShoppingViewModel.ShoppingEvent.ShoppingRouteNotFound -> {
                        // Passed as not cancellable, and OK finishes the activity because there is
                        // no route to show.
                        showErrorDialog(
                            getString(R.string.error_message),
                            false
                        ) { finish() }
                    }
                    ShoppingViewModel.ShoppingEvent.OrderRemoved -> {
                        // Finishes at once, with no dialog.
                        finish()
                    }
                    ShoppingViewModel.ShoppingEvent.OrderCanceled -> {
                        // The order's canceled state is handled through the dialog below, not by
                        // finishing here.
                        showUnavailableDialog()
                    }
                }
            }
        }
    }

    private fun showUnavailableDialog() {
        // Not cancellable, so the flow continues only through OK, which asks the view model to
        // cancel the favor; this method itself doesn't finish the activity.
        SimpleFavorDialog.Builder(this, R.string.declined, R.string.order_is_removed_message)
            .setIconResId(R.drawable.ic_info_red_24dp)
            .setCancelable2(false)
            .addAction(
                SimpleFavorDialog.Action(
                    getString(R.string.ok),
                    { viewModel.cancelFavor() },
                    true,
                )
            )
            .build()
            .show()
    }

    private fun navigateToFavor(favorId: String) {
        // The favor screen, with its chat, is its own activity.
        DranoTroActivity.start(this, favorId)
    }

    private fun placeCall(phoneNumber: String) {
        // The phone number is written to the debug log in full.
        Logger.debug("placeCall: $phoneNumber")
        try {
            // Any exception from starting the call, not just a permission failure, shows the
            // no_call_permission message with the number formatted into it.
            IntentUtils.callPhone(this, phoneNumber)
        } catch (e: Exception) {
            showErrorDialog(getString(R.string.no_call_permission, phoneNumber), true) { }
        }
    }

    /**
     * Shown for ConfirmAndCall: confirming places the call, and cancelling does nothing.
     */
    private fun showCallConfirmDialog(phoneNumber: String) {
        val dialogData = ConfirmDialog.DialogData(
            title = getString(R.string.warning),
            body = getString(R.string.call_on_your_own_risk),
            primaryActionText = getString(R.string.call),
            secondaryActionText = getString(R.string.cancel),
        )
        val confirmListener = object : ConfirmListener {
            override fun onConfirm() {
                placeCall(phoneNumber)
            }

            override fun onCancel() {
            }
        }
        ConfirmDialog(
            this,
            dialogData,
            confirmListener
        ).show()
    }

    /**
     * A convenience method for presentation of different error dialogs for this screen.
     * @param errorMessage - the message to be displayed.
     * @param isCancellable - whether the dialog can be cancelled.
     * @param dismissAction - on dialog dismissal action.
     * */
    internal fun showErrorDialog(
        errorMessage: String,
        isCancellable: Boolean = true,
        dismissAction: (Void?) -> Unit = {}
    ) {

        // The title is always the generic error_message string, whatever errorMessage says. The OK
        // action passes its callback value straight to dismissAction, and isCancellable goes to
        // setCancelable2.
        SimpleFavorDialog.Builder(
            this,
            resources.getString(R.string.error_message),
            errorMessage
        )
            .addAction(
                SimpleFavorDialog.Action(
                    getString(R.string.action_ok),
                    { result -> dismissAction.invoke(result) },
                    true
                )
            )
            .setCancelable2(isCancellable)
            .build().show()
    }
}

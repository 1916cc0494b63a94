/*
 * Hosts the order-details verification flow: a toolbar and a navigation host, with back handling
 * split between two back callbacks. onCreate inflates the toolbar binding, wires a NavCoordinator
 * to the nav host, registers both callbacks and loads the cogs warnings for the repository's
 * current favor. By default, back logs an exit event and finishes with RESULT_CANCELED. While the
 * second callback is enabled, back shows a leave-without-edit warning or opens the consolidated
 * edit screen, and every destination change restores the default. The ReceiptView overlay calls
 * show loading, a success check that closes the activity, or an error.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavDestination
import animation.AnimationListener
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.core.ActionType
import com.nortavo.neighborfavor.runner.data.favor.api.core.Actions
import com.nortavo.neighborfavor.runner.extensions.findNavController
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Warning
import com.nortavo.neighborfavor.runner.model.TerminalState
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsElement
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsElementId
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsEventId
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsScreenId
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader.State
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentToolbarBinding
import app.module.NavCoordinator

@AndroidEntryPoint
class VerifyOrderDetailsActivity : Hilt_VerifyOrderDetailsActivity(), Observer<NavDestination>,
    ReceiptView {
    private lateinit var binding: FragmentToolbarBinding
    /**
     * Read once in onCreate and stays null when there is no current favor id or no cogs response,
     * which makes the pending-edit callback skip the dialog.
     */
    private var warningsList: List<Warning>? = null
    /**
     * Can be read from outside but only set here; together with non-null warnings it decides
     * whether back warns before navigating.
     */
    var hasPendingEdits: Boolean = false
        private set
    /**
     * Enabled from the start, so it handles back whenever the pending-edit callback is off.
     */
    private val receiptSummaryCallback = createBackCallback(true) {
        val params = Bundle()
        val eventName = getEventName()
        // Without a favor id the exit event is still logged, just without the favor_id and
        // cogs_validation_result parameters; a missing response or result stores a null string.
        if (eventName != null) {
            params.putString("favor_id", eventName)
            val cogsResponse = favorRepository.getCogsResponse(eventName)
            params.putString(
                "cogs_validation_result",
                cogsResponse?.validationResult?.name
            )
        }
        firebaseAnalyticsPlatform.logEvent2(
            analyticsScreenId = AnalyticsScreenId.VERIFY_ORDER_DETAILS,
            analyticsElement = AnalyticsElement(
                AnalyticsElementId.NAVIGATION_BACK,
                AnalyticsEventId.EXIT_VERIFY_ORDER_DETAILS
            ),
            extraParameters = params
        )
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun getScreenId(): String = "receipt_adjustment"

    /**
     * Starts disabled; because it is registered after receiptSummaryCallback, the dispatcher gives
     * it priority whenever it is enabled.
     */
    private val addOrEditOrderItemDetailsCallback = createBackCallback(false) {
        val warnings = warningsList
        if (hasPendingEdits && warnings != null) {
            // Only a warning with this id opens a dialog; if none matches, this back press neither
            // navigates nor finishes.
            warnings.firstOrNull { it.id == "cogs-leave-without-edit" }?.let { warning ->
                SimpleFavorDialog.Builder(
                    this,
                    warning.announcement.title,
                    warning.announcement.description
                )
                    .setActions(buildWarningActions(warning))
                    .setIconUri(Uri.parse(warning.announcement.iconUrl))
                    .setCancelable2(warning.isBlocking)
                    .build()
                    .show()
            }
        } else {
            navCoordinator.navigate(R.id.consolidated_non_photo_order_edit_fragment)
        }
    }

    private lateinit var navCoordinator: NavCoordinator

    private fun buildWarningActions(warning: Warning): List<SimpleFavorDialog.Action> {
        // Each announcement action becomes a dialog button whose click is routed by its action
        // type.
        return warning.announcement.actions!!.map { action ->
            SimpleFavorDialog.Action(action) {
                onWarningActionClicked(action, it)
            }
        }
    }

    private fun onWarningActionClicked(action: Actions, unused: Void?) {
        // A PRIMARY action keeps the user on the current screen; any other type goes on to the
        // consolidated edit screen, the same place a back press without pending edits leads.
        when (action.actionType) {
            ActionType.PRIMARY -> {
                // do nothing
            }
            else -> {
                navCoordinator.navigate(R.id.consolidated_non_photo_order_edit_fragment)
            }
        }
    }

    /**
     * Disables the pending-edit back callback, so back goes to the receipt summary callback until
     * it is enabled again.
     */
    private fun clearPendingEdits() {
        // Both flags are assigned rather than toggled, so repeated calls from onChanged leave the
        // same state.
        receiptSummaryCallback.isEnabled = true
        addOrEditOrderItemDetailsCallback.isEnabled = false
    }

    /**
     * The initial enabled flag decides whether the dispatcher considers this callback until it is
     * toggled.
     */
    private fun createBackCallback(isEnabled: Boolean, block: () -> Unit): OnBackPressedCallback {
        return object : OnBackPressedCallback(isEnabled) {
            override fun handleOnBackPressed() {
                block()
            }
        }
    }

    override fun hideOverlay() {
        binding.overlayLoader.hide()
    }

    override fun showOverlay(state: State, message: String) {
        when (state) {
            State.LOADING -> {
                binding.overlayLoader.showLoading(message)
            }
            // Only success closes the activity, and only once the check animation has ended, so
            // the animation is seen in full.
            State.SUCCESS -> {
                binding.overlayLoader.showTerminal(
                    TerminalState(R.drawable.animated_checkmark_24, message),
                    animationListener = object : AnimationListener() {
                        override fun onAnimationEnd(view: View) {
                            super.onAnimationEnd(view)
                            finish()
                        }
                    }
                )
            }
            State.ERROR -> {
                binding.overlayLoader.showTerminal(
                    TerminalState(
                        R.drawable.animated_warning_24,
                        message
                    )
                )
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Content comes from the binding inflated in onCreate rather than from this id.
     */
    override fun getLayoutResId(): Int = 0

    /**
     * Each destination change resets back handling to the receipt summary callback.
     */
    override fun onChanged(navDestination: NavDestination) {
        clearPendingEdits()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draw content behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = resources.getColor(R.color.savedOrdersBackgroundColor, theme)

        // The binding must exist before setupToolbarAndNav, which reads its toolbar and the nav
        // host inside it.
        binding = FragmentToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        configureSystemBars()
        setupToolbarAndNav()

        // Warnings are read once here, so a later change of the current favor is not reflected in
        // the warning dialog.
        val favorId = favorRepository.currentFavorId
        if (favorId !== null) warningsList = favorRepository.getCogsResponse(favorId)?.warnings
    }

    private fun setupToolbarAndNav() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        // The nav host fragment must already be in the inflated layout, or the non-null assertion
        // throws.
        val navController =
            supportFragmentManager.findNavController(R.id.verify_order_details_shopper_receipt_nav_host_fragment)!!
        navCoordinator = NavCoordinator(
            toolbar = binding.toolbar,
            navController = navController,
            topLevelDestinationIcon = R.drawable.ic_action_arrow_back,
            topLevelDestinationNotificationIcon = null,
            childDestinationIcon = 2131231179,
            interstitialDestinationIcon = R.drawable.ic_action_arrow_back,
            navIconDefaultBehavior = createBackClickListener()
        )
        navCoordinator.currentDestinationUpdates.observe(this, this)
        // Order matters: the dispatcher tries the most recently added enabled callback first, so
        // the pending-edit callback overrides this one while enabled.
        onBackPressedDispatcher.addCallback(this, receiptSummaryCallback)
        onBackPressedDispatcher.addCallback(this, addOrEditOrderItemDetailsCallback)
    }

    private fun createBackClickListener(): View.OnClickListener {
        return View.OnClickListener { v ->
            handleNavigationClick(v)
        }
    }

    private fun handleNavigationClick(v: View) {
        // The toolbar navigation icon goes through the back dispatcher so it behaves like system
        // back; clicks during a destination transition or with no known destination type are
        // ignored.
        if (!navCoordinator.isDestinationTransitioning()) {
            if (navCoordinator.currentNavDestinationType != null) {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    companion object {
        /**
         * The intent carries no extras; the favor is taken from favorRepository.currentFavorId in
         * onCreate.
         */
        fun createIntent(context: Context): Intent {
            return Intent(
                context,
                VerifyOrderDetailsActivity::class.java
            )
        }
    }
}

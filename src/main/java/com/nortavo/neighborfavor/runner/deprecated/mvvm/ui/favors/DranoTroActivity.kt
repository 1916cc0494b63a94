package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import android.app.Activity
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.bottomsheet.c_2
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.core.Actions
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.IdentityCheck
import com.nortavo.neighborfavor.runner.thirdparty.analytics.AnalyticsEvent
import com.nortavo.neighborfavor.runner.utils.AgeVerifyUtils
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog
import kotlinx.coroutines.flow.FlowCollector
import app.sync.s_2
import rx.d_2

/**
 * Groups the mappers, view model providers and flow collectors used by the favor details screen.
 */
class DranoTroActivity {

    // State mappers and utilities
    object SuccessMapper : (LoadState<Favor>) -> Boolean {
        override fun invoke(state: LoadState<Favor>): Boolean {
            return state.filterOutLoading()
        }
    }

    object DataMapper : (LoadState<Favor>) -> d_2<out Favor> {
        override fun invoke(state: LoadState<Favor>): d_2<out Favor> {
            return state.unwrap()
        }
    }

    object ActionsNoOpHandler : (Actions) -> Unit {
        /**
         * Ignores every action it receives.
         */
        override fun invoke(action: Actions) {}
    }

    // Factory and provider classes
    class DefaultViewModelFactoryProvider(
        private val activity: ComponentActivity
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            return activity.defaultViewModelProviderFactory
        }
    }

    class ViewModelStoreProvider(
        private val activity: ComponentActivity
    ) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return activity.viewModelStore
        }
    }

    class ViewModelCreationExtrasProvider(
        private val extrasProducer: (() -> CreationExtras?)?,
        private val activity: ComponentActivity
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            // Falls back to the activity's extras when there is no producer or it yields null
            return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        }
    }

    // Flow collectors and handlers
    class ErrorCollector(
        private val activity: DranoTroActivity
    ) : FlowCollector<Throwable?> {

        private fun onRetryClicked(activity: DranoTroActivity, button: Void?) {
            activity.retryAgeVerification()
        }

        /**
         * Behaves the same as onCallToActionClicked; both run the current call to action again.
         */
        private fun onCallToActionFallbackClicked(activity: DranoTroActivity, button: Void?) {
            activity.handleCallToAction(activity.viewModel.callToAction.get())
        }

        private fun onCallToActionClicked(activity: DranoTroActivity, button: Void?) {
            activity.handleCallToAction(activity.viewModel.callToAction.get())
        }

        suspend fun handleError(throwable: Throwable?) {
            // Nothing is shown unless the activity reports itself as running, and in that case the
            // error also stays uncleared.
            if (!activity.checkRunning) {
                return
            }

            // Only a UiException is handled; null or any other throwable returns here, so for
            // those the error observable is not cleared at the end.
            if (!(throwable != null && throwable is UiException)) {
                return
            }

            val eventBus = activity.eventBus
            eventBus.k(s_2())

            val viewModel = activity.viewModel
            viewModel.refreshFavors()

            // The view model is switched to the repository's favor only when one exists and its
            // favorId is non-empty.
            val favorData = activity.getFavorRepository().S().S0() as Favor?

            if (favorData != null && !TextUtils.isEmpty(favorData.favorId)) {
                viewModel.updateToFavorWithId(favorData.favorId)
            }

            val uiException = throwable as UiException
            val cause = uiException.cause

            val ageVerificationMessage = activity.resources.getString(R.string.favor_details_age_verification_missing)
            // Exact match against the localized age-verification string; a null or empty cause
            // message always falls through to the generic dialog.
            val messageMatches = cause != null &&
                    !TextUtils.isEmpty(cause.message) &&
                    cause.message == ageVerificationMessage

            if (messageMatches) {
                LogHelper.logThrowable("DranoTroActivity", cause)
                // This dialog cannot be cancelled, so the user must pick retry or cancel; cancel
                // still runs the current call to action.
                val dialog = SimpleFavorDialog.Builder(activity, R.string.error_general_title, R.string.favor_details_age_verification_missing)
                    .addAction(
                        SimpleFavorDialog.Action(
                            activity.getString(R.string.action_retry),
                            { button -> onRetryClicked(activity, button) },
                            true
                        )
                    )
                    .addAction(
                        SimpleFavorDialog.Action(
                            activity.getString(R.string.general_cancel),
                            { button -> onCallToActionFallbackClicked(activity, button) },
                            false
                        )
                    )
                    .setCancelable2(false)
                    .build()
                dialog.show()
            } else {
                // Any other UiException gets a cancelable dialog built from the exception, with a
                // single cancel action.
                val dialog = SimpleFavorDialog.Builder(activity, uiException)
                    .addAction(
                        SimpleFavorDialog.Action(
                            activity.getString(R.string.general_cancel),
                            { button -> onCallToActionClicked(activity, button) },
                            true
                        )
                    )
                    .setCancelable2(true)
                    .build()
                dialog.show()
            }

            // Reached only after a dialog has been shown for a UiException.
            viewModel.clearBaseErrorObservable()
        }

        override suspend fun emit(value: Throwable?) {
            return handleError(value)
        }
    }

    class ContactOptionsFlowCollector(
        private val activity: DranoTroActivity
    ) {

        suspend fun collectContactOptions() {
            val viewModel = activity.viewModel
            viewModel.contactOptions.collect(ContactOptionsCollector(activity))
        }
    }

    class ContactOptionsCollector(
        private val activity: DranoTroActivity
    ) : FlowCollector<List<ContactOption>> {

        suspend fun handleContactOptions(options: List<ContactOption>) {
            // The menu is not rebuilt once the activity is finishing.
            if (!activity.isFinishing) {
                activity.invalidateOptionsMenu()
            }
        }

        override suspend fun emit(value: List<ContactOption>) {
            return handleContactOptions(value)
        }
    }

    class MenuVisibilityCollector(
        private val activity: DranoTroActivity
    ) : FlowCollector<Boolean> {

        suspend fun updateMenuVisibility(shouldShow: Boolean) {
            // The options menu is rebuilt on every emission, whether the item is being shown or
            // hidden.
            activity.invalidateOptionsMenu()

            if (shouldShow) {
                // progressMenuItem can be null, so visibility is only set when the item is
                // present.
                val menuItem = activity.progressMenuItem
                if (menuItem != null) {
                    menuItem.isVisible = true
                }
            } else {
                // Hiding also posts s_2 to the event bus before the progress item is hidden.
                val eventBus = activity.eventBus
                eventBus.k(s_2())
                val menuItem = activity.progressMenuItem
                if (menuItem != null) {
                    menuItem.isVisible = false
                }
            }
        }

        override suspend fun emit(value: Boolean) {
            return updateMenuVisibility(value)
        }
    }

    class RefreshUpdateCollector(
        private val activity: DranoTroActivity
    ) {

        suspend fun collectRefreshUpdates() {
            val viewModel = activity.viewModel
            // Refresh states drive the progress menu item through MenuVisibilityCollector.
            viewModel.refreshUpdateObservable.collect(MenuVisibilityCollector(activity))
        }
    }

    class AnalyticsContext(
        private val ctaButtonText: String,
        private val activity: DranoTroActivity
    ) : AnalyticsEvent {

        override val screenId: String?
            get() {
                val screenIds = ctaScreenIds
                var result: String? = null

                // Yields null when the button text has no entry in ctaScreenIds.
                if (screenIds.containsKey(ctaButtonText)) {
                    result = screenIds[ctaButtonText] as String?
                }

                return result
            }

        override val context: Activity
            get() {
                return activity
            }
    }

    class DialogDismissHandler(
        private val activity: DranoTroActivity
    ) : (c_2) -> Unit {

        /**
         * The advance command is sent first, then the network delay starts, and only then is the
         * dialog dismissed.
         */
        fun onAdvanceConfirmed(dialog: c_2) {
            val viewModel = activity.viewModel
            viewModel.performAdvanceCurrentFavorCommand(activity.getAdvanceButton())
            activity.startNetworkDelay()
            dialog.dismiss()
        }

        override fun invoke(dialog: c_2) {
            onAdvanceConfirmed(dialog)
        }
    }

    class FavorIdCheckHandler(
        private val progressOnSuccess: Boolean,
        private val activity: DranoTroActivity,
        private val currentFavor: Favor,
        private val customerId: IdentityCheck
    ) : (Favor) -> Unit {

        fun onFavorIdChecked(favor: Favor) {
            val isSatisfied = AgeVerifyUtils.isAgeVerificationSatisfied(favor)

            if (!isSatisfied) {
                LogHelper.logMessage("Favor ID was not saved!")
                // The check is shown again with the favor and identity check captured at
                // construction, not with the favor that was just checked.
                activity.showAlcoholCheck(currentFavor, customerId)
                return
            }

            // A false flag marks the recovery flow: the check passed, but routeToCurrentStage is
            // not called.
            if (!progressOnSuccess) {
                LogHelper.logMessage("ID check success, but in recovery flow so no progressing..")
                return
            }

            LogHelper.logMessage("ID check success, progressing...")
            activity.routeToCurrentStage()
        }

        override fun invoke(favor: Favor) {
            onFavorIdChecked(favor)
        }
    }
}

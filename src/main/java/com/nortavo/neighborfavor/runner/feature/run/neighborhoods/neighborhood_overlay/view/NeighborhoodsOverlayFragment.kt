package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavOptionsBuilder
import app.favor.dialogs.VisibilityState
import app.favor.dialogs.StableMarkerD
import app.flow.CoroutineLauncher
import app.navigation.NavOptionsDefaults
import app.state2.UiState
import com.nortavo.neighborfavor.runner.mvp.view.OnboardingWizardActivity
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.model.TerminalState
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.OverlayEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.FunctionAdapter
import Q9.CredentialResult
import user.UserFlags

class NeighborhoodsOverlayFragment : BaseNeighborhoodOverlayUi<OfferSubmissionCallbacks.LoadingCallbacks>() {

    lateinit var eventBus: EventBus
    private val overlayViewModel: NeighborhoodViewModel by viewModels()

    private class GoToVehicleSettingsFunction(private val fragment: NeighborhoodsOverlayFragment) : Function0<Unit> {
        override fun invoke() {
            invokeGoToVehicleSettings()
        }

        private fun invokeGoToVehicleSettings() = fragment.goToVehicleSettings()
    }

    private class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
        /**
         * The store belongs to the activity, so models from it outlive this fragment;
         * requireActivity throws if the fragment is not attached.
         */
        override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
    }

    private class ActivityCreationExtrasProvider(
        private val extrasOverride: Function0<CreationExtras>?,
        private val fragment: Fragment
    ) : Function0<CreationExtras> {
        override fun invoke(): CreationExtras =
            extrasOverride?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }

    private class ActivityViewModelFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory =
            fragment.requireActivity().defaultViewModelProviderFactory
    }

    private class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
        override fun invoke(): Fragment = fragment
    }

    private class OwnerStoreProvider(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
        override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
    }

    private class OwnerViewModelStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
    }

    private class OwnerCreationExtrasProvider(
        private val extrasOverride: Function0<CreationExtras>?,
        private val ownerLazy: Lazy<ViewModelStoreOwner>
    ) : Function0<CreationExtras> {
        /**
         * Extras are taken in this order: the caller's override, then the owner's defaults, then
         * an empty set when the owner supplies no defaults.
         */
        override fun invoke(): CreationExtras =
            extrasOverride?.invoke()
                ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
    }

    private class FragmentViewModelFactoryProvider(
        private val fragment: Fragment,
        private val ownerLazy: Lazy<ViewModelStoreOwner>
    ) : Function0<ViewModelProvider.Factory> {
        /**
         * When the owner has no default factory, the fragment's own factory is used instead.
         */
        override fun invoke(): ViewModelProvider.Factory =
            (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
    }

    private class NeighborhoodItemsCollector(private val fragment: NeighborhoodsOverlayFragment) : FlowCollector<LoadState<Unit>> {
        override suspend fun emit(value: LoadState<Unit>) {
            handleItems(value)
        }

        private fun handleItems(items: LoadState<Unit>) {
            fragment.handleResponse(items)
        }
    }

    private class LoadedNeighborhoodHandler(private val fragment: NeighborhoodsOverlayFragment) : Function1<UserFlags, Unit> {
        override fun invoke(flags: UserFlags) {
            handleLoaded(flags)
        }

        private fun handleLoaded(flags: UserFlags) {
            // Visibility is posted before branching, so it is sent on both paths.
            fragment.eventBus.post(VisibilityState(false))
            // Exactly one path runs: either onboarding starts or the marker event is posted.
            if (fragment.accountManager.currentUser.needsOnboarding()) {
                fragment.startActivity(OnboardingWizardActivity.createIntent(fragment.getActivity()))
            } else {
                fragment.eventBus.post(StableMarkerD())
            }
        }
    }

    private object NavOptionsConfigurator : Function1<NavOptionsBuilder, Unit> {
        override fun invoke(navOptions: NavOptionsBuilder) {
            configureNavOptions(navOptions)
        }

        private fun configureNavOptions(navOptions: NavOptionsBuilder) {
            NavOptionsDefaults.configure(navOptions)
        }
    }

    private class UiStateCollector(private val fragment: NeighborhoodsOverlayFragment) : FlowCollector<LoadState<Unit>> {
        override suspend fun emit(value: LoadState<Unit>) {
            handleUiState(value)
        }

        fun handleUiState(state: LoadState<Unit>) {
            // Each branch does nothing when navigationCallbacks is null, such as when no host
            // supplies callbacks.
            when (state) {
                is LoadState.LoadingState -> fragment.navigationCallbacks?.setLoading(true)
                is LoadState.SuccessState -> fragment.navigationCallbacks?.setLoading(false)
                is LoadState.VndErrorState -> fragment.navigationCallbacks?.let { callbacks ->
                    val message = state.vndErrorCode.message ?: fragment.getString(2132017755)
                    callbacks.showState(TerminalState(2131231050, message), null)
                }
                is LoadState.ErrorState -> fragment.navigationCallbacks?.let { callbacks ->
                    val errorMessage = fragment.getString(2132017755)
                    callbacks.showState(TerminalState(2131231050, errorMessage), null)
                }
            }
        }
    }

    private class ClockInStateCollector(
        private val fragment: NeighborhoodsOverlayFragment,
        private val numHours: Int
    ) : FlowCollector<UiState<CredentialResult>> {
        override suspend fun emit(value: UiState<CredentialResult>) {
            handleClockInState(value)
        }

        private fun handleClockInState(state: UiState<CredentialResult>) {
            when (state) {
                // Idle leaves the loading indicator as it is.
                UiState.IdleState -> Unit
                is UiState.SuccessState -> {
                    // Loading is cleared before the result is checked, so it stays off even when a
                    // successful result carries no credential.
                    fragment.navigationCallbacks?.setLoading(false)
                    val result = state.data
                    if (result.isSuccessful()) {
                        // A successful result with a null credential does nothing more.
                        result.credential?.let { credential ->
                            fragment.handleVerification(credential)
                        }
                    } else {
                        // The retry is tied to the view lifecycle, so it is cancelled when the
                        // view is destroyed; viewLifecycleOwner throws if there is no view.
                        CoroutineLauncher.launch(fragment.viewLifecycleOwner.lifecycleScope) {
                            // An unsuccessful result falls back to an on-demand clock-in for the
                            // same numHours, and its states go through the neighborhood handler.
                            fragment.overlayViewModel.clockInOnDemand(numHours)
                                .collect(NeighborhoodItemsCollector(fragment))
                        }
                    }
                }
                is UiState.LoadingState -> fragment.navigationCallbacks?.setLoading(true)
                is UiState.ErrorState -> {
                    // Loading is cleared before the error is shown, so the indicator does not stay
                    // on behind the error.
                    fragment.navigationCallbacks?.setLoading(false)
                    fragment.showInquiryError()
                }
            }
        }
    }

    private class UiModelCollector(private val fragment: NeighborhoodsOverlayFragment) : FlowCollector<OverlayEvent> {
        override suspend fun emit(value: OverlayEvent) {
            handleUiModel(value)
        }

        private fun handleUiModel(event: OverlayEvent) {
            fragment.handleOverlayEvent(event)
        }
    }

    // Collects the overlay events for as long as the collecting coroutine lives.
    private class OverlayEventsCollection(private val fragment: NeighborhoodsOverlayFragment) {
        suspend fun collectOverlayEvents() {
            fragment.overlayViewModel.overlayEvents.collect(UiModelCollector(fragment))
        }
    }

    // Adapts a function to an Observer; equal to any adapter wrapping the same function.
    private class ObserverWrapper(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        /**
         * Two wrappers are equal when they wrap the same function, so an observer can be removed
         * with a fresh wrapper around the function it was registered with.
         */
        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

        /**
         * Hashes the wrapped function to match equals, so equal wrappers land in the same bucket.
         */
        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }
}

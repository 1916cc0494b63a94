/*
 * Shows the neighborhood map overlay: it turns each overlay event from its own view model into
 * bottom-sheet and inset cards, and wires the card and button clicks to the view model it shares
 * with the activity. Events arrive through a coroutine that restarts on every STARTED and clears
 * both card containers before building new ones. Clock-in, runner-id verification and
 * neighborhood-switch requests go through suspending flows, and loading and errors are reported
 * through the host activity's RunnerView callbacks. The host and parent-fragment callbacks are
 * captured in onAttach and used only through safe calls. The view binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.NeighborhoodsViewModel
import com.nortavo.neighborfavor.runner.extensions.setDebouncedClickListener
import com.nortavo.neighborfavor.runner.extensions.showActions
import com.nortavo.neighborfavor.runner.extensions.parseErrorResponse
import com.nortavo.neighborfavor.runner.feature.RunnerView
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.bottomsheet.NeighborhoodSwitchOverlayBuilder
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.SwitchNeighborhoodAction
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodViewModel
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.BonusStatusOverlayEvent
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.RunSummaryOverlayEvent
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.RunDurationOverlayEvent
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.ErrorOverlayEvent
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.EventFilterFlow
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.RunDurationCtaOverlayEvent
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.HasNoFavors
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.HotSpotSelected
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.HasFavors
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.NeighborhoodOverlayViewModel
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.NeighborhoodSelectionOverlayEvent
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.NeighborhoodSwitchDecisionDueEvent
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.ShowPaused
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.SelectedNeighborhoodWithWarning
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.SelectedNeighborhoodWithoutWarning
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.VehicleOverlayEvent
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.HasNoFavorsOverlayBuilder
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.HotSpotOverlayBuilder
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.NeighborhoodBottomCardBuilder
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.NeighborhoodOverlayBuilder
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.on_demand_overlay_builders.BaseOnDemandOverlayBuilder
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.on_demand_overlay_builders.RunSummaryOverlayBuilder
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.on_demand_overlay_builders.RunDurationOverlayBuilder
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.on_demand_overlay_builders.RunDurationCtaOverlayBuilder
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.on_demand_overlay_builders.CtaOverlayBuilder
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.on_demand_overlay_builders.VehicleSelectOverlayBuilder
import com.nortavo.neighborfavor.runner.features.credential.runner.id.verification.data.api.RunnerIdVerificationType
import com.nortavo.neighborfavor.runner.model.ErrorResponse
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator
import com.nortavo.neighborfavor.runner.mvp.view.OnboardingWizardActivity
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker
import com.nortavo.neighborfavor.runner.thirdparty.analytics.NeighborhoodState
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.utils.Logger
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable
import com.nortavo.neighborfavor.runner.utils.commons.utils.ViewUtils
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog
import com.jalrador.sdk2.inquiry.Inquiry
import com.jalrador.sdk2.inquiry.InquiryResponse
import app.flow.CoroutineLauncher
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.NeighborhoodOverlayBinding
import app.favor.dialogs.RunnerDialogs
import javax.inject.Inject
import rx.schedulers.Schedulers
import domain.PersonaVerification
import animation.AnimationListener
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavOptionsBuilder
import app.favor.dialogs.VisibilityState
import app.favor.dialogs.StableMarkerD
import navoptions.NavOptionsPresets
import app.state2.UiState
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.model.TerminalState
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.OverlayEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.FunctionAdapter
import domain.CredentialResult
import user.UserFlags
import org.greenrobot.eventbus.EventBus
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

@AndroidEntryPoint
class NeighborhoodsOverlayFragment : Hilt_NeighborhoodsOverlayFragment() {

    /**
     * Backing field for binding; it is non-null only from onCreateView until onDestroyView.
     */
    private var _binding: NeighborhoodOverlayBinding? = null
    /**
     * Throws NullPointerException when read outside that window, so every card builder and padding
     * calculation must run while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment; it supplies the overlay events, verification checks, switch
     * requests and on-demand run starts.
     */
    private val neighborhoodOverlayViewModel: NeighborhoodOverlayViewModel by viewModels()
    /**
     * Shared with the activity and with any other fragment that asks the same activity for it, so
     * the hotspot back press, selection clearing and marker refresh act on that shared state.
     */
    private val neighborhoodViewModel: NeighborhoodViewModel by activityViewModels()

    /**
     * Set in onAttach only when the parent fragment implements OverlayCallbacks; otherwise it
     * stays null and inset-card and map-padding reports are skipped.
     */
    private var overlayCallbacks: OverlayCallbacks? = null
    /**
     * Set in onAttach only when the parent fragment implements RunnerDialogs.ActionResolver; while
     * it is null, actions of warning announcements in showError do nothing.
     */
    var dialogClickActionCallbacks: RunnerDialogs.ActionResolver? = null
        private set
    /**
     * The host activity when it implements RunnerView; all loading, tint and map-move calls go
     * through safe calls and are skipped when it is null.
     */
    var navigationCallbacks: RunnerView? = null
        private set

    private var screenId: String? = null

    /**
     * Returned from createViewModel and read for the hotspot announcement and hotspot location in
     * the navigate flow.
     */
    @Inject
    lateinit var oldNeighborhoodsViewModel: NeighborhoodsViewModel

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var analyticsInteractors: RunnerEventTracker

    @Inject
    lateinit var dynamicSyncCoordinator: DynamicSyncCoordinator

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Tracks dismiss and on-demand clock-in events under CLOCK_IN_SCREEN_ID; getContext2 calls
     * requireActivity, so it throws if it is used while the fragment is detached.
     */
    private val clockInTrackable = object : Trackable {
        private val screenId = CLOCK_IN_SCREEN_ID

        override fun getContext2(): Context {
            return requireActivity()
        }

        override fun getScreenId2(): String {
            return screenId
        }

    }

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the fragment is created; Complete and Cancel are ignored and only Error shows a dialog.
     */
    private val getInquiryResultLauncher = registerForActivityResult(Inquiry.Contract()) { result ->
        when (result) {
            is InquiryResponse.Complete -> Unit
            is InquiryResponse.Cancel -> Unit
            is InquiryResponse.Error -> showInquiryError()
        }
    }

    /**
     * Passed to NeighborhoodBottomCardBuilder for the error overlay; each callback opens a system
     * settings screen, except onSettingsClick, which first checks runner-id verification.
     */
    private val errorOverlayCallbacks = object : NeighborhoodBottomCardBuilder.Callbacks {

        override fun onLocationClick() {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }

        @SuppressLint("BatteryLife")
        override fun onBatteryClick() {
            // The battery-optimization request needs a package URI; a package name of
            // com.example.app gives "package:com.example.app".
            val intent =
                Intent(
                    Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                    Uri.parse("package:${context?.packageName}")
                )
            // NEW_TASK lets the settings screen open in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

        override fun onMockLocationClick() {
            startActivity(Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))
        }

        override fun onSettingsClick() {
            // Posted before the verification check and cleared with VisibilityState(false) once
            // the first response arrives.
            eventBus.post(VisibilityState(true))

            // Runs in the view lifecycle scope, so the check is cancelled if the view is destroyed
            // before it answers.
            CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope) {
                // first() suspends until the first emission and then stops collecting, so only one
                // response is handled per click.
                val response = EventFilterFlow(neighborhoodOverlayViewModel.checkRunnerIdVerification()).first()
                eventBus.post(VisibilityState(false))
                val verification = response.dataOrNull()?.personaVerification
                // A pending verification opens the verification dialog; with none, the onboarding
                // wizard opens instead.
                if (verification != null) {
                    showVerificationDialog(verification)
                } else {
                    startActivity(OnboardingWizardActivity.newIntent(requireActivity()))
                }
            }
        }

        override fun onRetry() {
            // Opens this app's details page; Uri.fromParts("package", name, null) builds a URI of
            // the form "package:name".
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context?.packageName, null)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

    }

    companion object {
        /**
         * Uses the value as it stands; it does not match the class name.
         */
        const val TAG = "NeighborhoodsErrorOverlayFragment"
        private const val CLOCK_IN_SCREEN_ID = "clock_in"
        /**
         * Margin in dp added to every side of the map padding in calculateMapPadding.
         */
        private const val DEFAULT_PADDING_DP = 8f
        /**
         * Same key as Settings.EXTRA_APP_PACKAGE, which tells the notification settings screen
         * which app to show.
         */
        private const val PROVIDER_EXTRA_APP_PACKAGE = "android.provider.extra.APP_PACKAGE"

        fun newInstance(): NeighborhoodsOverlayFragment {
            return NeighborhoodsOverlayFragment()
        }
    }

    /**
     * The parent fragment is checked against the two interfaces separately, so a parent may supply
     * either callback, both or neither.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is RunnerView) {
            navigationCallbacks = context
        }

        val parentRef = parentFragment

        if (parentRef != null) {
            if (parentRef is OverlayCallbacks) {
                overlayCallbacks = parentRef
            }

            if (parentRef is RunnerDialogs.ActionResolver) {
                dialogClickActionCallbacks = parentRef
            }
        }
    }

    /**
     * Android calls this only when the fragment has declared that it has an options menu; it
     * inflates menu_main into the given menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_main, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = NeighborhoodOverlayBinding.inflate(inflater, container, false)
        val root = binding.root

        // Reports new map paddings to the parent whenever the map viewport bounds change
        binding.overlayMapViewport.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (Rect(left, top, right, bottom) != Rect(oldLeft, oldTop, oldRight, oldBottom)) {
                // Fires only when the viewport bounds change, not on every layout pass; the left
                // bound is not passed, because calculateMapPadding uses a fixed left padding.
                overlayCallbacks?.onMapPaddingChanged(calculateMapPadding(requireContext(), top, right, bottom))
            }
        }

        // The launch uses the view lifecycle scope, but repeatOnLifecycle follows the fragment's
        // own lifecycle: collection is cancelled at STOPPED and starts again at STARTED, and null
        // states are skipped.
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope) {
            this@NeighborhoodsOverlayFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                neighborhoodOverlayViewModel.uiState.filterNotNull().collect { event ->
                    handleOverlayEvent(event)
                }
            }
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not held; later reads of binding
        // throw.
        _binding = null
    }

    /**
     * Overrides of the base class; this screen reports no event name and binds no Rx
     * subscriptions.
     */
    override fun getEventName(): Nothing? {
        return null
    }

    override fun bindSubscriptions(compositeSubscription: CompositeSubscription) {
    }

    override fun getScreenId2(): String? {
        return screenId
    }

    /**
     * Hands the base class the injected instance instead of building a new one.
     */
    override fun createViewModel(): NeighborhoodsViewModel {
        return oldNeighborhoodsViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Debounced so quick repeated taps on the hotspot interceptor send only one back press.
        binding.overlayNeighborhoodHotspotInterceptor.setDebouncedClickListener {
            neighborhoodViewModel.onHotSpotBackPressed()
        }
        binding.overlayBottomCardLayout.neighborhoodBottomCardClose.setDebouncedClickListener {
            // Dismiss tracking runs before the selection is cleared.
            trackClockIn()
            neighborhoodViewModel.clearSelectedNeighborhood()
        }
        binding.overlayNeighborhoodPositionRecenterFab.setDebouncedClickListener {
            // The recenter button asks the shared view model to refresh the map markers.
            neighborhoodViewModel.refreshMapMarkers()
        }
    }

    /**
     * Passed as a callback to NeighborhoodOverlayBuilder; it tracks eventId under a local
     * "inset_card" Trackable and then tells the parent fragment.
     */
    internal fun onInsetCardClicked(eventId: String) {
        val insetCardTrackable = object : Trackable {
            private val screenId = "inset_card"

            override fun getContext2(): Context {
                return requireActivity()
            }

            override fun getScreenId2(): String {
                return screenId
            }
        }
        analyticsInteractors.trackEvent(insetCardTrackable, eventId)
        overlayCallbacks?.onInsetCardClicked()
    }

    internal fun openNotificationSettings() {
        // NEW_TASK plus the app-package extra open the notification settings page for this app
        // only.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(PROVIDER_EXTRA_APP_PACKAGE, context?.packageName)
        startActivity(intent)
    }

    internal fun openVehicleSettings() {
        // Navigates by route; launchSingleTop stops a second vehicle-settings screen being stacked
        // when one is already on top.
        findNavController().navigate("/vehicle-settings", navOptions { launchSingleTop = true })
    }

    /**
     * Maps each switch-request state to the loading indicator; both error kinds show the error and
     * then hide the loading, but VndErrorState already carries an ErrorResponse, while
     * ErrorState's error is parsed first.
     */
    private fun handleSwitchResponse(response: LoadState<Unit>) {
        when (response) {
            is LoadState.LoadingState -> navigationCallbacks?.setLoading(true)
            is LoadState.SuccessState -> navigationCallbacks?.setLoading(false)
            is LoadState.VndErrorState -> {
                showError(response.error)
                navigationCallbacks?.setLoading(false)
            }
            is LoadState.ErrorState -> {
                showError(response.error.parseErrorResponse())
                navigationCallbacks?.setLoading(false)
            }
        }
    }

    /**
     * Both card containers are emptied before every event, so each event replaces whatever cards
     * the previous one built; HasFavors and ShowPaused therefore leave both containers empty.
     */
    private fun handleOverlayEvent(event: OverlayEvent) {
        binding.overlayBottomCardLayout.neighborhoodBottomCardContent.removeAllViews()
        binding.overlayInsetCardListLayout.neighborhoodInsetCardListContent.removeAllViews()
        when (event) {
            is SelectedNeighborhoodWithWarning -> showNormalNeighborhoodOverlay(event)
            is RunDurationOverlayEvent -> showClosedNeighborhoodOverlay(event)
            is SelectedNeighborhoodWithoutWarning -> showSlowNeighborhoodOverlay(event)
            is RunDurationCtaOverlayEvent -> showFullNeighborhoodOverlay(event)
            is BonusStatusOverlayEvent -> showBonusNeighborhoodOverlay(event)
            is RunSummaryOverlayEvent -> showBusyNeighborhoodOverlay(event)
            is ErrorOverlayEvent -> showErrorOverlay(event)
            is HasNoFavors -> showHasNoFavorsOverlay(event)
            is HotSpotSelected -> showHotSpotOverlay(event)
            is VehicleOverlayEvent -> showRequirementsOverlay(event)
            is HasFavors, is ShowPaused -> Unit
            is NeighborhoodSelectionOverlayEvent -> showNeighborhoodSelectionOverlay(event)
            is NeighborhoodSwitchDecisionDueEvent -> showSwitchNeighborhoodSheet(event)
        }
        // LiveData observer tied to the view lifecycle; true shows the recenter button and false
        // removes it from layout with GONE.
        neighborhoodViewModel.positionRecenterFabVisible.observe(viewLifecycleOwner) { visible ->
            if (visible) {
                binding.overlayNeighborhoodPositionRecenterFab.visibility = View.VISIBLE
            } else {
                binding.overlayNeighborhoodPositionRecenterFab.visibility = View.GONE
            }
        }
    }

    /**
     * Sends the candidate neighborhood id with the chosen action and routes every emitted
     * LoadState to handleSwitchResponse, so loading stays on until a success or error state
     * arrives.
     */
    private fun handleSwitchNeighborhoodClick(event: NeighborhoodSwitchDecisionDueEvent, action: SwitchNeighborhoodAction) {
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope) {
            neighborhoodOverlayViewModel
                .requestNeighborhoodSwitch(event.decision.candidateNeighborhood.id, action)
                .collect { response ->
                    handleSwitchResponse(response)
                }
        }
    }

    internal fun navigateToLocation() {
        // showNavigateDialog returns Unit, which is non-null, so the run branch runs only when the
        // hotspot announcement is null.
        oldNeighborhoodsViewModel.hotSpotAnnouncement?.let {
            showNavigateDialog(it)
        } ?: run {
            Logger.debug("Location info is null!! cannot navigate")
            showLocationUnavailableDialog()
        }
    }

    /**
     * Latitude and longitude (the installation and variant ids that sendAnalyticsEvent passes)
     * are asserted non-null here; a null value from sendAnalyticsEvent
     * throws.
     */
    private fun trackClockIn() {
        sendAnalyticsEvent { locationId, locationName, latitude, longitude ->
            runnerAnalyticsManager.trackDismiss(
                clockInTrackable,
                locationId,
                locationName,
                latitude!!,
                longitude!!
            )
        }
    }

    private fun trackClockInOnDemand(neighborhood: Neighborhood) {
        // Tracks nothing when there is no health record or status for the neighborhood id;
        // otherwise the state derived from the availability is sent, with the on-demand clock-in
        // value as the trigger.
        neighborhoodViewModel.getNeighborhoodHealthById(neighborhood.id)?.status?.let { availability ->
            val neighborhoodState = NeighborhoodState.toState(availability).value
            sendAnalyticsEvent { locationId, locationName, latitude, longitude ->
                runnerAnalyticsManager.trackNeighborhoodSchedule(
                    clockInTrackable,
                    locationId,
                    locationName,
                    latitude!!,
                    longitude!!,
                    neighborhood.id.toString(),
                    neighborhoodState,
                    NeighborhoodState.OnDemandClockIn.value
                )
            }
        }
    }

    private fun showBonusNeighborhoodOverlay(bonusNeighborhoodOverlayEvent: BonusStatusOverlayEvent) {
        // The bonus and selected-with-warning events share BaseOnDemandOverlayBuilder, with
        // clock-in and vehicle-settings callbacks.
        BaseOnDemandOverlayBuilder(
            bonusNeighborhoodOverlayEvent,
            ::clockInOnDemand,
            ::openVehicleSettings
        ).bind(requireContext(), binding)
    }

    private fun showBusyNeighborhoodOverlay(busyNeighborhoodOverlayEvent: RunSummaryOverlayEvent) {
        // Busy (run summary) cards get the same clock-in and vehicle-settings callbacks as the
        // other on-demand builders.
        RunSummaryOverlayBuilder(
            busyNeighborhoodOverlayEvent,
            ::clockInOnDemand,
            ::openVehicleSettings
        ).bind(requireContext(), binding)
    }

    /**
     * Closed and full (run-duration) overlays get no clock-in or vehicle callbacks.
     */
    private fun showClosedNeighborhoodOverlay(closedNeighborhoodOverLayEvent: RunDurationOverlayEvent) {
        RunDurationOverlayBuilder(closedNeighborhoodOverLayEvent).bind(requireContext(), binding)
    }

    private fun showErrorOverlay(errorOverlayEvent: ErrorOverlayEvent) {
        // Error cards use render with errorOverlayCallbacks, so their buttons lead to system
        // settings or the verification check.
        NeighborhoodBottomCardBuilder(errorOverlayEvent, errorOverlayCallbacks).render(requireContext(), binding)
    }

    private fun showFullNeighborhoodOverlay(fullNeighborhoodOverlayEvent: RunDurationCtaOverlayEvent) {
        RunDurationCtaOverlayBuilder(fullNeighborhoodOverlayEvent).bind(requireContext(), binding)
    }

    private fun showHasNoFavorsOverlay(hasNoFavorsOverlayEvent: HasNoFavors) {
        // Only this handler changes the host tint and status color, and both get the same resource
        // value; no other handler in this class sets them again.
        HasNoFavorsOverlayBuilder(hasNoFavorsOverlayEvent).render(requireContext(), binding)
        navigationCallbacks?.let {
            it.setTint(2131099748)
            it.setStatusColor(2131099748)
        }
    }

    private fun showRequirementsOverlay(event: VehicleOverlayEvent) {
        VehicleSelectOverlayBuilder(
            event,
            ::clockInOnDemand,
            ::openVehicleSettings
        ).bind(requireContext(), binding)
    }

    /**
     * Inset cards of the selection overlay: a bonus card opens the bonus list through
     * onInsetCardClicked, the notifications card opens the notification settings.
     */
    private fun showNeighborhoodSelectionOverlay(event: NeighborhoodSelectionOverlayEvent) {
        NeighborhoodOverlayBuilder(
            event,
            ::onInsetCardClicked,
            ::openNotificationSettings
        ).render(requireContext(), binding)
    }

    private fun showSwitchNeighborhoodSheet(event: NeighborhoodSwitchDecisionDueEvent) {
        // The sheet gets the nav controller and the analytics tracker; the action the runner picks
        // is routed back together with the original event so its candidate id can be sent.
        NeighborhoodSwitchOverlayBuilder(
            event.decision,
            analyticsTracker,
            findNavController()
        ) { action ->
            handleSwitchNeighborhoodClick(event, action)
        }.buildView(requireContext(), binding)
    }

    private fun showNormalNeighborhoodOverlay(normalNeighborhoodOverlayEvent: SelectedNeighborhoodWithWarning) {
        BaseOnDemandOverlayBuilder(
            normalNeighborhoodOverlayEvent,
            ::clockInOnDemand,
            ::openVehicleSettings
        ).bind(requireContext(), binding)
    }

    private fun showHotSpotOverlay(hotSpotSelected: HotSpotSelected) {
        // The hotspot card's button calls navigateToLocation.
        HotSpotOverlayBuilder(hotSpotSelected, ::navigateToLocation).render(requireContext(), binding)
    }

    private fun showSlowNeighborhoodOverlay(slowNeighborhoodOverLayEvent: SelectedNeighborhoodWithoutWarning) {
        // The selected-without-warning event uses CtaOverlayBuilder with the same two callbacks as
        // the other on-demand cards.
        CtaOverlayBuilder(
            slowNeighborhoodOverLayEvent,
            ::clockInOnDemand,
            ::openVehicleSettings
        ).bind(requireContext(), binding)
    }

    /**
     * A response with warnings shows only the first warning's announcement, and nothing is shown
     * when that announcement or the context is null; any other case shows a simple dialog and logs
     * the message.
     */
    private fun showError(vndError: ErrorResponse?) {
        val title = getString(2132017207)
        if (vndError != null && vndError.hasWarnings()) {
            val httpWarning = vndError.warnings[0]
            if (httpWarning.announcement != null && context != null) {
                val announcement = httpWarning.announcement
                // Each chosen announcement action is turned into an action by the warning id and
                // invoked with Unit; it is skipped when no resolver was attached.
                announcement.showActions(requireContext()) { actions ->
                    dialogClickActionCallbacks?.createAction(httpWarning.id, actions)?.call(Unit)
                }
            }
        } else {
            // A null error or an empty message falls back to a fixed string resource; for example,
            // a null vndError shows the fallback text.
            val message = if (!TextUtils.isEmpty(vndError?.message)) {
                vndError?.message
            } else {
                getString(2132017844)
            }
            SimpleFavorDialog.Builder(activity, title, message)
                .addAction(SimpleFavorDialog.Action(getString(2132017610), { }, true))
                .build()
                .show()
            Logger.errorWithMessage("NeighborhoodsFragment", Throwable(message), "Error parsed (message) from HTTP exception:")
        }
    }

    /**
     * Builds a cancelable dialog from the modal's title and description; the status decides the
     * buttons, and any other status leaves the builder unshown.
     */
    private fun showVerificationDialog(verification: PersonaVerification) {
        val dialog = SimpleFavorDialog.Builder(
            requireContext(),
            verification.modal.title,
            verification.modal.description
        ).setCancelable2(true)
        when (verification.modal.status) {
            RunnerIdVerificationType.Started -> showResumeVerificationDialog(dialog, verification)
            RunnerIdVerificationType.Required -> showStartVerificationDialog(dialog, verification)
            RunnerIdVerificationType.UnderReview -> showUnderReviewDialog(dialog)
            else -> Unit
        }
    }

    private fun showInquiryError() {
        // Shown for an inquiry error and for a failed verification-state check in
        // ClockInStateCollector.
        SimpleFavorDialog.Builder(requireContext(), 2132018888, 2132017692)
            .setCancelable2(true)
            .addAction(SimpleFavorDialog.Action(getString(2132018289), { }, true))
            .build()
            .show()
    }

    private fun showStartVerificationDialog(dialog: SimpleFavorDialog.Builder, verification: PersonaVerification) {
        // Both buttons are added through setActions; the primary button starts the inquiry and the
        // secondary one only dismisses.
        dialog.setActions(
            listOf(
                SimpleFavorDialog.Action(getString(2132017846), { launchInquiry(verification) }, true),
                SimpleFavorDialog.Action(getString(2132017224), { }, false)
            )
        ).build().show()
    }

    private fun showResumeVerificationDialog(dialog: SimpleFavorDialog.Builder, verification: PersonaVerification) {
        // Same layout as the start dialog; only the primary button's label differs, and it still
        // launches the same inquiry.
        dialog.setActions(
            listOf(
                SimpleFavorDialog.Action(getString(2132017201), { launchInquiry(verification) }, true),
                SimpleFavorDialog.Action(getString(2132017224), { }, false)
            )
        ).build().show()
    }

    private fun launchInquiry(verification: PersonaVerification) {
        // Builds the inquiry from the existing inquiry id and session token, so the flow continues
        // that verification; the result returns to getInquiryResultLauncher.
        val inquiry = Inquiry.fromInquiry(verification.inquiryId)
            .sessionToken(verification.sessionToken)
            .build()
        getInquiryResultLauncher.launch(inquiry)
    }

    private fun showUnderReviewDialog(dialog: SimpleFavorDialog.Builder) {
        // Only an acknowledge button and an icon are added, since nothing can be done while the
        // review is pending.
        dialog.addAction(SimpleFavorDialog.Action(getString(2132018289), { }, true))
            .setIconResId(2131231134)
            .build()
            .show()
    }

    internal fun clockInOnDemand(selectedNeighborhood: Neighborhood, numHours: Int) {
        // Tracking runs before the verification check; ClockInStateCollector then either asks for
        // verification or starts the run with numHours.
        trackClockInOnDemand(selectedNeighborhood)
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope) {
            neighborhoodOverlayViewModel.verificationState()
                .collect(ClockInStateCollector(this@NeighborhoodsOverlayFragment, numHours))
        }
    }

    private fun showNavigateDialog(navigateAnnouncement: Announcement) {
        // The first announcement action only dismisses, and the second moves the map to the
        // hotspot location when one is known; a null actions list gives blank button titles.
        SimpleFavorDialog.Builder(requireContext(), navigateAnnouncement)
            .addAction(SimpleFavorDialog.Action(navigateAnnouncement.actions?.get(0)?.displayTitle ?: "", { }, false))
            .addAction(
                SimpleFavorDialog.Action(
                    navigateAnnouncement.actions?.get(1)?.displayTitle ?: "",
                    {
                        oldNeighborhoodsViewModel.hotSpotLocation?.let { location ->
                            navigationCallbacks?.moveToLocation(location)
                        }
                    },
                    true
                )
            )
            .setCancelable2(true)
            .build()
            .show()
    }

    /**
     * With 8dp as 16px at density 2, a viewport top of 200 and right of 1000 inside an errorLayout
     * with right 1080 and bottom 2000, and a viewport bottom of 1500, the padding is (16, 216, 96,
     * 516). It reads binding, so it must run while the view exists.
     */
    private fun calculateMapPadding(context: Context, mapViewTop: Int, mapViewRight: Int, mapViewBottom: Int): Rect {
        val padding = ViewUtils.dpToPx(DEFAULT_PADDING_DP, context)
        return Rect(
            padding,
            mapViewTop + padding,
            binding.errorLayout.right - mapViewRight + padding,
            binding.errorLayout.bottom - mapViewBottom + padding
        )
    }

    private fun showLocationUnavailableDialog() {
        SimpleFavorDialog.Builder(requireContext(), 2132017750, 2132017724)
            .addAction(SimpleFavorDialog.Action(getString(2132017203), { }, true))
            .setCancelable2(true)
            .build()
            .show()
    }

    /**
     * Implemented by the parent fragment to hear about inset-card clicks and changes in the map's
     * visible area.
     */
    interface OverlayCallbacks {
        fun onInsetCardClicked()

        fun onMapPaddingChanged(rect: Rect)
    }


    /**
     * Wraps openVehicleSettings as a Function0 that can be called later.
     */
    private class GoToVehicleSettingsFunction(private val fragment: NeighborhoodsOverlayFragment) : Function0<Unit> {
        override fun invoke() {
            invokeGoToVehicleSettings()
        }

        private fun invokeGoToVehicleSettings() = fragment.openVehicleSettings()
    }

    /**
     * Supplies the activity's ViewModelStore, so view models obtained through it live as long as
     * the activity.
     */
    private class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
    }

    private class ActivityCreationExtrasProvider(
        private val extrasOverride: Function0<CreationExtras>?,
        private val fragment: Fragment
    ) : Function0<CreationExtras> {
        /**
         * An explicit extras override wins; otherwise the activity's default creation extras are
         * used.
         */
        override fun invoke(): CreationExtras =
            extrasOverride?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }

    private class ActivityViewModelFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
        /**
         * Always uses the activity's default factory.
         */
        override fun invoke(): ViewModelProvider.Factory =
            fragment.requireActivity().defaultViewModelProviderFactory
    }

    private class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
        override fun invoke(): Fragment = fragment
    }

    /**
     * Defers to the producer on each call, so the owner is looked up only when it is needed.
     */
    private class OwnerStoreProvider(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
        override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
    }

    private class OwnerViewModelStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
        /**
         * Reading ownerLazy.value here resolves the owner on first use.
         */
        override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
    }

    private class OwnerCreationExtrasProvider(
        private val extrasOverride: Function0<CreationExtras>?,
        private val ownerLazy: Lazy<ViewModelStoreOwner>
    ) : Function0<CreationExtras> {
        /**
         * Fallback order: override, then the owner's defaults when it implements
         * HasDefaultViewModelProviderFactory, then CreationExtras.Empty.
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
         * Uses the owner's factory when it has one; otherwise the fragment's default factory.
         */
        override fun invoke(): ViewModelProvider.Factory =
            (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
    }

    /**
     * Collects the on-demand run-start states and hands each one to a new UiStateCollector.
     */
    private class NeighborhoodItemsCollector(private val fragment: NeighborhoodsOverlayFragment) : FlowCollector<LoadState<Unit>> {
        override suspend fun emit(value: LoadState<Unit>) {
            handleItems(value)
        }

        private fun handleItems(items: LoadState<Unit>) {
            UiStateCollector(fragment).handleUiState(items)
        }
    }

    private class LoadedNeighborhoodHandler(private val fragment: NeighborhoodsOverlayFragment) : Function1<UserFlags, Unit> {
        override fun invoke(flags: UserFlags) {
            handleLoaded(flags)
        }

        private fun handleLoaded(flags: UserFlags) {
            // The visibility state is cleared first; a current user that needs attention is sent
            // to the onboarding wizard, and any other case posts StableMarkerD.
            fragment.eventBus.post(VisibilityState(false))
            if (fragment.accountManager.currentUser?.needsAttention == true) {
                fragment.startActivity(OnboardingWizardActivity.newIntent(fragment.requireActivity()))
            } else {
                fragment.eventBus.post(StableMarkerD())
            }
        }
    }

    /**
     * Stateless singleton that applies the default NavOptionsPresets to a builder.
     */
    private object NavOptionsConfigurator : Function1<NavOptionsBuilder, Unit> {
        override fun invoke(navOptions: NavOptionsBuilder) {
            configureNavOptions(navOptions)
        }

        private fun configureNavOptions(navOptions: NavOptionsBuilder) {
            NavOptionsPresets.applyDefault(navOptions)
        }
    }

    private class UiStateCollector(private val fragment: NeighborhoodsOverlayFragment) : FlowCollector<LoadState<Unit>> {
        override suspend fun emit(value: LoadState<Unit>) {
            handleUiState(value)
        }

        fun handleUiState(state: LoadState<Unit>) {
            // Loading toggles the indicator; both error kinds show a terminal state with the same
            // icon through showState instead of calling setLoading, and only VndErrorState can use
            // the server message.
            when (state) {
                is LoadState.LoadingState -> fragment.navigationCallbacks?.setLoading(true)
                is LoadState.SuccessState -> fragment.navigationCallbacks?.setLoading(false)
                is LoadState.VndErrorState -> fragment.navigationCallbacks?.let { callbacks ->
                    val message = state.error.message ?: fragment.getString(2132017755)
                    callbacks.showState(TerminalState(2131231050, message), AnimationListener())
                }
                is LoadState.ErrorState -> fragment.navigationCallbacks?.let { callbacks ->
                    val errorMessage = fragment.getString(2132017755)
                    callbacks.showState(TerminalState(2131231050, errorMessage), AnimationListener())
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
            // Idle is ignored; loading and error toggle the indicator, and an error also shows the
            // inquiry error dialog.
            when (state) {
                UiState.IdleState -> Unit
                is UiState.SuccessState -> {
                    fragment.navigationCallbacks?.setLoading(false)
                    val result = state.data
                    // When verification is required and a verification exists, the dialog opens;
                    // when it is required but none exists, nothing happens.
                    if (result.startVerification) {
                        result.personaVerification?.let { credential ->
                            fragment.showVerificationDialog(credential)
                        }
                    } else {
                        // Starts a separate coroutine in the view lifecycle scope so the run start
                        // is collected apart from the verification flow, with numHours passed
                        // through unchanged.
                        CoroutineLauncher.launch(fragment.viewLifecycleOwner.lifecycleScope) {
                            fragment.neighborhoodOverlayViewModel.startRunningOnDemand(numHours)
                                .collect(NeighborhoodItemsCollector(fragment))
                        }
                    }
                }
                is UiState.LoadingState -> fragment.navigationCallbacks?.setLoading(true)
                is UiState.ErrorState -> {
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
            // Sends each event to the same handler used by the onCreateView collection.
            fragment.handleOverlayEvent(event)
        }
    }

    // Collects the overlay events for as long as the collecting coroutine lives.
    private class OverlayEventsCollection(private val fragment: NeighborhoodsOverlayFragment) {
        suspend fun collectOverlayEvents() {
            // Suspends until the calling coroutine is cancelled, skipping null states as
            // onCreateView does.
            fragment.neighborhoodOverlayViewModel.uiState.filterNotNull().collect(UiModelCollector(fragment))
        }
    }

    // Adapts a function to an Observer; equal to any adapter wrapping the same function.
    private class ObserverWrapper(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
        /**
         * Exposes the wrapped function so equality can compare two adapters.
         */
        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        /**
         * LiveData finds observers by equality, so a second wrapper around the same function
         * counts as the same observer, for example when it is removed.
         */
        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }
}

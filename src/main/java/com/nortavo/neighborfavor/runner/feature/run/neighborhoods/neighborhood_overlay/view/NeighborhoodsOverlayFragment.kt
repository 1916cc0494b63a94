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
import com.nortavo.neighborfavor.runner.extensions.setOnSingleClickListener
import com.nortavo.neighborfavor.runner.extensions.showAnnouncementDialog
import com.nortavo.neighborfavor.runner.extensions.toVndError
import com.nortavo.neighborfavor.runner.feature.RunnerView
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.bottomsheet.SwitchNeighborhoodBottomSheetBuilder
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.SwitchNeighborhoodAction
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodViewModel
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.BonusNeighborhoodOverlayEvent
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.BusyNeighborhoodOverlayEvent
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.ClosedNeighborhoodOverlayEvent
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.ErrorOverlayEvent
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.FullNeighborhoodOverlayEvent
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.HasNoFavorsOverlayEvent
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.HotSpotSelected
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.NeighborhoodOverlayEvent
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.NeighborhoodOverlayViewModel
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.NeighborhoodSelectionOverlayEvent
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.NormalNeighborhoodOverlayEvent
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.RequirementsOverlayEvent
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.SelectedNeighborhoodWithWarning
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.SelectedNeighborhoodWithoutWarning
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.SlowNeighborhoodOverlayEvent
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.HasNoFavorsBottomCardBuilder
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.HotSpotBottomCardBuilder
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.NeighborhoodBottomCardBuilder
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.RequirementsBottomCardBuilder
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.on_demand_overlay_builders.BonusNeighborhoodOverlayBuilder
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.on_demand_overlay_builders.BusyNeighborhoodOverlayBuilder
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.on_demand_overlay_builders.ClosedNeighborhoodOverlayBuilder
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.on_demand_overlay_builders.FullNeighborhoodOverlayBuilder
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.on_demand_overlay_builders.NormalNeighborhoodOverlayBuilder
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.on_demand_overlay_builders.SlowNeighborhoodOverlayBuilder
import com.nortavo.neighborfavor.runner.features.credential.runner.id.verification.data.api.RunnerIdVerificationType
import com.nortavo.neighborfavor.runner.model.ApiResponse
import com.nortavo.neighborfavor.runner.model.VndError
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator
import com.nortavo.neighborfavor.runner.mvp.view.OnboardingWizardActivity
import com.nortavo.neighborfavor.runner.thirdparty.analytics.AnalyticsEventTracker
import com.nortavo.neighborfavor.runner.thirdparty.analytics.NeighborhoodAnalyticsState
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.utils.Logger
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable
import com.nortavo.neighborfavor.runner.utils.commons.utils.DisplayUtils
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog
import com.jalrador.sdk2.inquiry.Inquiry
import com.jalrador.sdk2.inquiry.InquiryResponse
import app.flow.CoroutineLauncher
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.NeighborhoodOverlayBinding
import app.favor.dialogs.RunnerDialogs
import dialogs.ShowLoading
import javax.inject.Inject
import rx.schedulers.Schedulers
import verification.RunnerIdVerification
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
import app.navigation.NavOptionsDefaults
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

    private var _binding: NeighborhoodOverlayBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val neighborhoodOverlayViewModel: NeighborhoodOverlayViewModel by viewModels()
    /**
     * Activity-scoped, so selection and map state are shared with other fragments of the same
     * activity; the overlay view model lives only as long as this fragment.
     */
    private val neighborhoodViewModel: NeighborhoodViewModel by activityViewModels()

    private var overlayCallbacks: OverlayCallbacks? = null
    var dialogClickActionCallbacks: RunnerDialogs.ActionResolver? = null
        private set
    var navigationCallbacks: RunnerView? = null
        private set

    private var screenId: String? = null

    @Inject
    lateinit var oldNeighborhoodsViewModel: NeighborhoodsViewModel

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var analyticsInteractors: AnalyticsEventTracker

    @Inject
    lateinit var dynamicSyncCoordinator: DynamicSyncCoordinator

    @Inject
    lateinit var eventBus: EventBus

    /**
     * The context is resolved when an event is tracked, not when the object is created; tracking
     * while detached throws.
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
     * Registered as a property initializer so the launcher exists before the fragment reaches
     * CREATED, as the result API requires. Complete and Cancel are ignored; only Error shows a
     * dialog.
     */
    private val getInquiryResultLauncher = registerForActivityResult(Inquiry.Contract()) { result ->
        when (result) {
            is InquiryResponse.Complete -> Unit
            is InquiryResponse.Cancel -> Unit
            is InquiryResponse.Error -> showInquiryError()
        }
    }

    private val errorOverlayCallbacks = object : NeighborhoodBottomCardBuilder.Callbacks {

        override fun onLocationClick() {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }

        @SuppressLint("BatteryLife")
        override fun onBatteryClick() {
            val intent =
                Intent(
                    Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                    Uri.parse("package:${context?.packageName}")
                )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

        override fun onMockLocationClick() {
            startActivity(Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))
        }

        // The loading indicator is hidden on both outcomes before moving on. Failing to fetch the
        // verification state sends the runner to the onboarding wizard instead of a dialog.
        override fun onSettingsClick() {
            eventBus.post(ShowLoading(true))

            dynamicSyncCoordinator
                .getRunnerIdVerification(accountManager.accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { verification ->
                        eventBus.post(ShowLoading(false))
                        showVerificationDialog(verification)
                    }, {
                        eventBus.post(ShowLoading(false))
                        startActivity(OnboardingWizardActivity.newIntent(activity))
                    }
                )
        }

        // Opens this app's details page, where its permissions can be changed.
        override fun onRetry() {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context?.packageName, null)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

    }

    companion object {
        const val TAG = "NeighborhoodsErrorOverlayFragment"
        private const val CLOCK_IN_SCREEN_ID = "clock_in"
        private const val DEFAULT_PADDING_DP = 8f
        private const val PROVIDER_EXTRA_APP_PACKAGE = "android.provider.extra.APP_PACKAGE"

        fun newInstance(): NeighborhoodsOverlayFragment {
            return NeighborhoodsOverlayFragment()
        }
    }

    /**
     * Each callback is set only when the host activity or parent fragment implements its
     * interface; otherwise it stays null and every call through ?. is a no-op.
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

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_main, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = NeighborhoodOverlayBinding.inflate(inflater, container, false)
        val root = binding.root

        // Reports new map paddings to the parent whenever the map viewport bounds change
        binding.overlayMapViewport.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (Rect(left, top, right, bottom) != Rect(oldLeft, oldTop, oldRight, oldBottom)) {
                overlayCallbacks?.onMapPaddingChanged(calculateMapPadding(requireContext(), top, right, bottom))
            }
        }

        // Collection is launched in the view's scope, so it stops for good when the view is
        // destroyed, but repeatOnLifecycle follows the fragment's own lifecycle: events are
        // handled only while STARTED, and each return to STARTED starts a fresh collection of
        // overlayEvent.
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope) {
            this@NeighborhoodsOverlayFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                neighborhoodOverlayViewModel.overlayEvent.collect { event ->
                    handleOverlayEvent(event)
                }
            }
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    override fun getEventName(): Nothing? {
        return null
    }

    override fun bindSubscriptions(compositeSubscription: CompositeSubscription) {
    }

    override fun getScreenId(): String? {
        return screenId
    }

    /**
     * Hands back the injected instance rather than creating a new one.
     */
    override fun createViewModel(): NeighborhoodsViewModel {
        return oldNeighborhoodsViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.overlayNeighborhoodHotspotInterceptor.setOnSingleClickListener {
            neighborhoodViewModel.onHotSpotBackPressed()
        }
        // Dismissal is tracked before the selection is cleared.
        binding.overlayBottomCardLayout.neighborhoodBottomCardClose.setOnSingleClickListener {
            trackClockIn()
            neighborhoodViewModel.clearSelectedNeighborhood()
        }
        binding.overlayNeighborhoodPositionRecenterFab.setOnSingleClickListener {
            neighborhoodViewModel.refreshMapMarkers()
        }
    }

    /**
     * Each click builds a short-lived trackable with its own screen id, tracks the event and then
     * notifies the parent.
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
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // This key equals Settings.EXTRA_APP_PACKAGE, which tells the notification settings screen
        // which app to open.
        intent.putExtra(PROVIDER_EXTRA_APP_PACKAGE, context?.packageName)
        startActivity(intent)
    }

    internal fun openVehicleSettings() {
        // launchSingleTop keeps repeated taps from stacking several vehicle settings destinations.
        findNavController().navigate("/vehicle-settings", navOptions { launchSingleTop = true })
    }

    /**
     * Loading turns the indicator on and every terminal result turns it off; a Failure's throwable
     * is mapped to a VndError so both error kinds share one dialog path.
     */
    private fun handleSwitchResponse(response: ApiResponse<Unit>) {
        when (response) {
            is ApiResponse.Loading -> navigationCallbacks?.showLoading(true)
            is ApiResponse.Success -> navigationCallbacks?.showLoading(false)
            is ApiResponse.Error -> {
                showError(response.error)
                navigationCallbacks?.showLoading(false)
            }
            is ApiResponse.Failure -> {
                showError(response.throwable.toVndError())
                navigationCallbacks?.showLoading(false)
            }
        }
    }

    /**
     * Both card containers are emptied before every event, so each event replaces whatever cards
     * the previous one built; the SelectedNeighborhood events therefore leave both containers
     * empty.
     */
    private fun handleOverlayEvent(event: NeighborhoodOverlayEvent) {
        binding.overlayBottomCardLayout.neighborhoodBottomCardContent.removeAllViews()
        binding.overlayInsetCardListLayout.neighborhoodInsetCardListContent.removeAllViews()
        when (event) {
            is NormalNeighborhoodOverlayEvent -> showNormalNeighborhoodOverlay(event)
            is ClosedNeighborhoodOverlayEvent -> showClosedNeighborhoodOverlay(event)
            is SlowNeighborhoodOverlayEvent -> showSlowNeighborhoodOverlay(event)
            is FullNeighborhoodOverlayEvent -> showFullNeighborhoodOverlay(event)
            is BonusNeighborhoodOverlayEvent -> showBonusNeighborhoodOverlay(event)
            is BusyNeighborhoodOverlayEvent -> showBusyNeighborhoodOverlay(event)
            is ErrorOverlayEvent -> showErrorOverlay(event)
            is HasNoFavorsOverlayEvent -> showHasNoFavorsOverlay(event)
            is HotSpotSelected -> showHotSpotOverlay(event)
            is RequirementsOverlayEvent -> showRequirementsOverlay(event)
            is SelectedNeighborhoodWithWarning, is SelectedNeighborhoodWithoutWarning -> Unit
            is NeighborhoodSelectionOverlayEvent -> showSwitchNeighborhoodSheet(event)
        }
        // The recenter button follows recenterVisible; GONE rather than INVISIBLE so it takes no
        // layout space when hidden.
        neighborhoodViewModel.recenterVisible.observe(viewLifecycleOwner) { visible ->
            if (visible) {
                binding.overlayNeighborhoodPositionRecenterFab.visibility = View.VISIBLE
            } else {
                binding.overlayNeighborhoodPositionRecenterFab.visibility = View.GONE
            }
        }
    }

    /**
     * The switch runs in the view's scope, so an unfinished switch is cancelled along with the
     * view.
     */
    private fun handleSwitchNeighborhoodClick(event: NeighborhoodSelectionOverlayEvent, action: SwitchNeighborhoodAction) {
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope) {
            neighborhoodOverlayViewModel
                .requestNeighborhoodSwitch(event.neighborhoodSwitch.neighborhood.id, action)
                .collect { response ->
                    handleSwitchResponse(response)
                }
        }
    }

    /**
     * Without a navigate announcement the runner gets an explanation dialog instead of silently
     * doing nothing.
     */
    internal fun navigateToLocation() {
        oldNeighborhoodsViewModel.navigateAnnouncement?.let {
            showNavigateDialog(it)
        } ?: run {
            Logger.log("Location info is null!! cannot navigate")
            showLocationUnavailableDialog()
        }
    }

    /**
     * Latitude and longitude are asserted non-null here; a null value from withLocationInfo
     * throws.
     */
    private fun trackClockIn() {
        withLocationInfo { locationId, locationName, latitude, longitude ->
            runnerAnalyticsManager.trackClockInDismissed(
                clockInTrackable,
                locationId,
                locationName,
                latitude!!,
                longitude!!
            )
        }
    }

    /**
     * Nothing is tracked when the neighborhood has no status or availability.
     */
    private fun trackClockInOnDemand(neighborhood: Neighborhood) {
        neighborhoodViewModel.getNeighborhoodStatus(neighborhood.id)?.availability?.let { availability ->
            val neighborhoodState = NeighborhoodAnalyticsState.fromStatus(availability).value
            withLocationInfo { locationId, locationName, latitude, longitude ->
                runnerAnalyticsManager.trackClockIn(
                    clockInTrackable,
                    locationId,
                    locationName,
                    latitude!!,
                    longitude!!,
                    neighborhood.id.toString(),
                    neighborhoodState,
                    NeighborhoodAnalyticsState.OnDemand.value
                )
            }
        }
    }

    private fun showBonusNeighborhoodOverlay(bonusNeighborhoodOverlayEvent: BonusNeighborhoodOverlayEvent) {
        BonusNeighborhoodOverlayBuilder(
            bonusNeighborhoodOverlayEvent,
            ::clockInOnDemand,
            ::onInsetCardClicked
        ).build(requireContext(), binding)
    }

    private fun showBusyNeighborhoodOverlay(busyNeighborhoodOverlayEvent: BusyNeighborhoodOverlayEvent) {
        BusyNeighborhoodOverlayBuilder(
            busyNeighborhoodOverlayEvent,
            ::clockInOnDemand,
            ::onInsetCardClicked
        ).build(requireContext(), binding)
    }

    /**
     * Closed and full overlays get no clock-in or inset card callbacks.
     */
    private fun showClosedNeighborhoodOverlay(closedNeighborhoodOverLayEvent: ClosedNeighborhoodOverlayEvent) {
        ClosedNeighborhoodOverlayBuilder(closedNeighborhoodOverLayEvent).build(requireContext(), binding)
    }

    private fun showErrorOverlay(errorOverlayEvent: ErrorOverlayEvent) {
        NeighborhoodBottomCardBuilder(errorOverlayEvent, errorOverlayCallbacks).build(requireContext(), binding)
    }

    private fun showFullNeighborhoodOverlay(fullNeighborhoodOverlayEvent: FullNeighborhoodOverlayEvent) {
        FullNeighborhoodOverlayBuilder(fullNeighborhoodOverlayEvent).build(requireContext(), binding)
    }

    private fun showHasNoFavorsOverlay(hasNoFavorsOverlayEvent: HasNoFavorsOverlayEvent) {
        HasNoFavorsBottomCardBuilder(hasNoFavorsOverlayEvent).build(requireContext(), binding)
        // Toolbar and status bar share one color so the screen reads as a single header.
        navigationCallbacks?.let {
            it.setToolbarColor(2131099748)
            it.setStatusBarColor(2131099748)
            it.showToolbar()
        }
    }

    private fun showRequirementsOverlay(event: RequirementsOverlayEvent) {
        RequirementsBottomCardBuilder(
            event,
            ::openNotificationSettings,
            ::openVehicleSettings
        ).build(requireContext(), binding)
    }

    private fun showSwitchNeighborhoodSheet(event: NeighborhoodSelectionOverlayEvent) {
        SwitchNeighborhoodBottomSheetBuilder(
            event.neighborhoodSwitch,
            analyticsTracker,
            findNavController()
        ) { action ->
            handleSwitchNeighborhoodClick(event, action)
        }.build(requireContext(), binding)
    }

    private fun showNormalNeighborhoodOverlay(normalNeighborhoodOverlayEvent: NormalNeighborhoodOverlayEvent) {
        NormalNeighborhoodOverlayBuilder(
            normalNeighborhoodOverlayEvent,
            ::clockInOnDemand,
            ::onInsetCardClicked
        ).build(requireContext(), binding)
    }

    private fun showHotSpotOverlay(hotSpotSelected: HotSpotSelected) {
        HotSpotBottomCardBuilder(hotSpotSelected, ::navigateToLocation).build(requireContext(), binding)
    }

    private fun showSlowNeighborhoodOverlay(slowNeighborhoodOverLayEvent: SlowNeighborhoodOverlayEvent) {
        SlowNeighborhoodOverlayBuilder(
            slowNeighborhoodOverLayEvent,
            ::clockInOnDemand,
            ::onInsetCardClicked
        ).build(requireContext(), binding)
    }

    /**
     * Only the first warning is used, and it shows a dialog only when it carries an announcement
     * and the fragment still has a context; a warning without one shows nothing and logs nothing.
     */
    private fun showError(vndError: VndError?) {
        val title = getString(2132017207)
        if (vndError != null && vndError.hasWarnings()) {
            val httpWarning = vndError.warnings[0]
            if (httpWarning.announcement != null && context != null) {
                val announcement = httpWarning.announcement
                announcement.showAnnouncementDialog(requireContext()) { actions ->
                    dialogClickActionCallbacks?.resolveAction(httpWarning.code, actions)?.call(Unit)
                }
            }
        } else {
            // A null or empty server message falls back to the generic error text.
            val message = if (!TextUtils.isEmpty(vndError?.message)) {
                vndError?.message
            } else {
                getString(2132017844)
            }
            SimpleFavorDialog.Builder(activity, title, message)
                .addAction(SimpleFavorDialog.Action(getString(2132017610), { }, true))
                .build()
                .show()
            Logger.error("NeighborhoodsFragment", Throwable(message), "Error parsed (message) from HTTP exception:")
        }
    }

    /**
     * The builder carries the server's title and message; types other than Started, Required and
     * UnderReview build it but show nothing.
     */
    private fun showVerificationDialog(verification: RunnerIdVerification) {
        val dialog = SimpleFavorDialog.Builder(
            requireContext(),
            verification.details.title,
            verification.details.message
        ).setCancelable2(true)
        when (verification.details.type) {
            RunnerIdVerificationType.Started -> showResumeVerificationDialog(dialog, verification)
            RunnerIdVerificationType.Required -> showStartVerificationDialog(dialog, verification)
            RunnerIdVerificationType.UnderReview -> showUnderReviewDialog(dialog)
            else -> Unit
        }
    }

    private fun showInquiryError() {
        SimpleFavorDialog.Builder(requireContext(), 2132018888, 2132017692)
            .setCancelable2(true)
            .addAction(SimpleFavorDialog.Action(getString(2132018289), { }, true))
            .build()
            .show()
    }

    /**
     * Start and resume dialogs differ only in the primary label; both launch the same inquiry, and
     * the secondary button only closes the dialog.
     */
    private fun showStartVerificationDialog(dialog: SimpleFavorDialog.Builder, verification: RunnerIdVerification) {
        dialog.setActions(
            listOf(
                SimpleFavorDialog.Action(getString(2132017846), { launchInquiry(verification) }, true),
                SimpleFavorDialog.Action(getString(2132017224), { }, false)
            )
        ).build().show()
    }

    private fun showResumeVerificationDialog(dialog: SimpleFavorDialog.Builder, verification: RunnerIdVerification) {
        dialog.setActions(
            listOf(
                SimpleFavorDialog.Action(getString(2132017201), { launchInquiry(verification) }, true),
                SimpleFavorDialog.Action(getString(2132017224), { }, false)
            )
        ).build().show()
    }

    /**
     * The inquiry id and session token come from the server's verification record; the outcome
     * arrives in getInquiryResultLauncher.
     */
    private fun launchInquiry(verification: RunnerIdVerification) {
        val inquiry = Inquiry.fromInquiry(verification.inquiryId)
            .sessionToken(verification.sessionToken)
            .build()
        getInquiryResultLauncher.launch(inquiry)
    }

    private fun showUnderReviewDialog(dialog: SimpleFavorDialog.Builder) {
        dialog.addAction(SimpleFavorDialog.Action(getString(2132018289), { }, true))
            .setIconResId(2131231134)
            .build()
            .show()
    }

    /**
     * Tracking runs before the verification check, so the clock-in is recorded even when a pending
     * verification blocks it. Every emission is acted on: a non-null verification shows its
     * dialog, and a null one clocks in for numHours.
     */
    internal fun clockInOnDemand(selectedNeighborhood: Neighborhood, numHours: Int) {
        trackClockInOnDemand(selectedNeighborhood)
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope) {
            neighborhoodOverlayViewModel.verificationState().collect { verification ->
                if (verification != null) {
                    showVerificationDialog(verification)
                } else {
                    oldNeighborhoodsViewModel.clockInOnDemand(numHours)
                }
            }
        }
    }

    /**
     * When actions is non-null it must hold at least two entries: index 0 only dismisses, index 1
     * navigates. A missing label becomes an empty button label.
     */
    private fun showNavigateDialog(navigateAnnouncement: Announcement) {
        SimpleFavorDialog.Builder(requireContext(), navigateAnnouncement)
            .addAction(SimpleFavorDialog.Action(navigateAnnouncement.actions?.get(0)?.displayTitle ?: "", { }, false))
            .addAction(
                SimpleFavorDialog.Action(
                    navigateAnnouncement.actions?.get(1)?.displayTitle ?: "",
                    {
                        // Navigation happens only when a location is known; otherwise the button
                        // just closes the dialog.
                        oldNeighborhoodsViewModel.location?.let { location ->
                            navigationCallbacks?.navigateTo(location)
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
     * Left padding is only the default; the other sides add the gap between the viewport and
     * errorLayout's edges. With 8dp as 16px, top 100, errorLayout right 1080, viewport right 1080,
     * errorLayout bottom 2000 and viewport bottom 1600, the result is (16, 116, 16, 416).
     */
    private fun calculateMapPadding(context: Context, mapViewTop: Int, mapViewRight: Int, mapViewBottom: Int): Rect {
        val padding = DisplayUtils.dpToPx(DEFAULT_PADDING_DP, context)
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
     * Implemented by the parent fragment to receive inset card taps and the map padding that keeps
     * map content clear of the overlay.
     */
    interface OverlayCallbacks {
        fun onInsetCardClicked()

        fun onMapPaddingChanged(rect: Rect)
    }


    private class GoToVehicleSettingsFunction(private val fragment: NeighborhoodsOverlayFragment) : Function0<Unit> {
        override fun invoke() {
            invokeGoToVehicleSettings()
        }

        private fun invokeGoToVehicleSettings() = fragment.openVehicleSettings()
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
                            fragment.neighborhoodViewModel.clockInOnDemand(numHours)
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
            fragment.neighborhoodViewModel.overlayEvents.collect(UiModelCollector(fragment))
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

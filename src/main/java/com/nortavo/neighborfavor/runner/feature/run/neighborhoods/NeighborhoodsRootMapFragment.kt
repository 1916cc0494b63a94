/*
 * Shows the runner's neighborhoods and hotspots on a Google MapView and turns view-model state
 * into calls on the injected FavorMap helper. NeighborhoodViewModel is shared with the activity
 * and feeds three paths: uiState into mapStateToUi, the marker flow into
 * FavorMap.addNeighborhoods, and Rx padding and zoom streams into FavorMap. The older
 * NeighborhoodsViewModel supplies the runner and hotspot locations and error events, and it
 * reloads the run state. The MapView gets every lifecycle call forwarded to it. onMapReady
 * attaches the map, then holds the first draw and the Ready event until the fragment's view has a
 * size. Child fragments for the error overlay and the bonus list share one container and the child
 * back stack, and EventBus events are handled only between onResume and onPause.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.databinding.NeighborhoodsMapBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.nortavo.neighborfavor.runner.data.favor.api.core.Actions
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.VerifyNumberActivity
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.NeighborhoodsViewModel
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.view_models.MainViewModel
import com.nortavo.neighborfavor.runner.feature.NavigationCallbacks
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.view.BonusNeighborhoodListFragment
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.FavorMap
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.MapInteractionListener
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.MapLifecycleEvent
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.NeighborhoodsOverlayFragment
import com.nortavo.neighborfavor.runner.feature.settings.user.SettingsScreenDestination
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Geofence2
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.NotificationData
import com.nortavo.neighborfavor.runner.notifications.NotificationType
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker
import com.nortavo.neighborfavor.runner.thirdparty.analytics.NeighborhoodState
import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import com.nortavo.neighborfavor.runner.utils.Logger
import com.nortavo.neighborfavor.runner.utils.MapsIntents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable
import com.nortavo.neighborfavor.runner.utils.commons.utils.IntentUtils
import com.nortavo.neighborfavor.runner.views.ShiftSettingsBottomSheetDialog
import com.nortavo.neighborfavor.runner.views.SettingsView
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import app.flow.CoroutineLauncher as Launcher
import dagger.hilt.android.AndroidEntryPoint
import helpers.BackPressedEvent
import helpers.RefreshStateEvent
import app.favor.dialogs.RunnerDialogs as RunHelper
import javax.inject.Inject
import app.route.model.NeighborhoodMapItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.UserProfileImage
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import app.text.UiText
import app.ui.text.resolveText
import picasso.transform.CircleTransform

@AndroidEntryPoint
class NeighborhoodsRootMapFragment : Hilt_NeighborhoodsRootMapFragment(),
    OnMapReadyCallback,
    RunHelper.ActionResolver,
    MapInteractionListener,
    NeighborhoodsOverlayFragment.OverlayCallbacks,
    Toolbar.OnMenuItemClickListener,
    SettingsView,
    BonusNeighborhoodListFragment.Callbacks {

    companion object {
        const val TAG = "NeighborhoodsFragment"

        /**
         * Screen id reported by clockInTrackable, so schedule-change analytics are tagged with
         * this id instead of TAG.
         */
        private const val CLOCK_IN_SCREEN_ID = "clock_in"

        fun newInstance() = NeighborhoodsRootMapFragment()
    }

    /**
     * Holds the view binding from onCreateView until onDestroyView; it is null outside that
     * window.
     */
    private var _binding: NeighborhoodsMapBinding? = null

    /**
     * Non-null accessor for use while the view exists; it throws NullPointerException if read
     * before onCreateView or after onDestroyView.
     */
    internal val binding: NeighborhoodsMapBinding
        get() = _binding!!

    /**
     * Set in onAttach from the host activity and used for toolbar icon, navigation and inbox
     * actions.
     */
    private lateinit var fragmentListener: NavigationCallbacks

    @Inject
    lateinit var mainViewModel: MainViewModel

    @Inject
    lateinit var oldNeighborhoodsViewModel: NeighborhoodsViewModel

    @Inject
    lateinit var mEventBus: EventBus

    @Inject
    lateinit var mAccountManager: AccountManager

    @Inject
    lateinit var favorMap: FavorMap

    @Inject
    lateinit var analyticsInteractors: RunnerEventTracker

    /**
     * Read by nudge-notification handling and openDirections, and both do nothing while this list
     * is empty.
     */
    private val mMarkers = ArrayList<Marker>()
    /**
     * Holds the map padding and zoom subscriptions. onPause calls clear(), not unsubscribe(), so
     * the same container can take new subscriptions in onResume.
     */
    private val compositeSubscription = CompositeSubscription()
    /**
     * Kept in a field because Picasso holds targets only weakly; this reference keeps the callback
     * alive and lets onDestroy cancel the load by target.
     */
    private val userPictureTarget = createUserPictureTarget()

    /**
     * Scoped to the activity, so it outlives this fragment and is shared with any other fragment
     * that asks for it the same way.
     */
    internal val neighborhoodViewModel: NeighborhoodViewModel by activityViewModels()

    /**
     * A single stored instance, so showOverlayToolbar can remove exactly this observer and
     * setupToolbarListeners can add it again.
     */
    private var toolbarIconObserver = Observer<Int> { updateToolbarIcon(it) }

    /**
     * Analytics identity for the clock-in event. It reports CLOCK_IN_SCREEN_ID and the host
     * activity, and requireActivity throws if it is used while detached.
     */
    private val clockInTrackable = object : Trackable {
        override fun getScreenId2() = CLOCK_IN_SCREEN_ID
        override fun getContext2(): Activity = requireActivity()
    }

    //region Lifecycle Methods

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null for a host without NavigationCallbacks, and the elvis turns
        // that into an IllegalStateException naming the host class.
        fragmentListener = context as? NavigationCallbacks ?: throw IllegalStateException(
            "${context.javaClass.simpleName} must implement NavigationCallbacks in NeighborhoodsRootMapFragment"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any map exists, so FavorMap can later report zoom, clicks, padding and
        // hotspot taps back to this fragment's listener methods.
        favorMap.setMapCallbacks(this)

        // Analytics for the neighborhood events
        neighborhoodViewModel.neighborhoodSelectionAnalyticsLiveData.observe(this) { event ->
            val neighborhood = event.neighborhood
            // Observed with the fragment itself as owner, not the view owner, so events still
            // arrive while the view is destroyed. Unlike setNightMode, campaign and network state
            // are asserted non-null here, so a null from sendAnalyticsEvent throws.
            sendAnalyticsEvent { source, medium, campaign, initialNetworkState ->
                runnerAnalyticsManager.trackNeighborhoodState(
                    this,
                    source,
                    medium,
                    campaign!!,
                    initialNetworkState!!,
                    neighborhood.neighborhoodId.toString(),
                    NeighborhoodState.toState(neighborhood.status).value
                )
            }
        }

        // repeatOnLifecycle starts collecting on each move to STARTED and cancels on stop, so the
        // profile image is only loaded while the fragment is visible.
        Launcher.launch(lifecycleScope) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                neighborhoodViewModel.userProfileImage.collect { image ->
                    if (image != null) {
                        // A null image is skipped, which leaves whatever location icon FavorMap
                        // already shows.
                        loadUserProfileImage(image)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = NeighborhoodsMapBinding.inflate(inflater, container, false).also { _binding = it }.also {
        // A MapView needs its onCreate before getMapAsync. From then on the fragment forwards each
        // lifecycle call to it, and onMapReady is called back once the map is ready.
        it.neighborhoodsMapView.onCreate(savedInstanceState)
        it.neighborhoodsMapView.getMapAsync(this)

        // The menu is inflated on every new view, and the gear item is forced visible each time.
        it.toolbarNeighborhoodsRoot.toolbar.inflateMenu(2131689490)
        it.toolbarNeighborhoodsRoot.toolbar.setOnMenuItemClickListener(this)
        it.toolbarNeighborhoodsRoot.toolbar.menu.findItem(2131363486).isVisible = true
    }.root

    override fun onStart() {
        super.onStart()
        binding.neighborhoodsMapView.onStart()
        // Paired with setActive(false) in onStop, so the main view model is active only while the
        // fragment is started.
        mainViewModel.setActive(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here and again in onResume. LiveData ignores a repeat observe of the same
        // observer with the same owner, so the second call does not add a duplicate.
        setupToolbarListeners()

        // Observe dialog errors
        neighborhoodViewModel.runSessionErrorLiveData.observe(viewLifecycleOwner) { errorDialogMessage ->
            // consume() yields the error once, so a recreated view shows no old dialog again.
            val error = errorDialogMessage.consume() ?: return@observe
            // Falls back to a generic string when the error carries no message.
            val message = error.message ?: getString(2132017844)
            SimpleFavorDialog.Builder(
                requireActivity(),
                2132017748,
                2132017684,
                message
            ).addAction(SimpleFavorDialog.Action(
                    getString(2132017203),
                    { /* NoOp */ },
                    true
                )
            ).setCancelable2(true)
                .build()
                .show()
        }

        // Bell icon visibility
        neighborhoodViewModel.showInbox.observe(viewLifecycleOwner) {
            // The inbox flag is asserted non-null, so a null emission throws.
            binding.toolbarNeighborhoodsRoot.toolbar.menu.findItem(2131362774).isVisible = it!!
        }

        // Monitor LifeCycle Events
        viewLifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { owner, event -> onViewLifecycleEvent(owner, event) }
        )

        // Starts the map padding and zoom subscriptions for the new view. onResume adds them again
        // after onPause has cleared them.
        subscribeMapObservables()
        collectUiState()
        collectGearState()

        // Runs in the view's lifecycle scope, so marker updates stop when the view is destroyed
        // and restart with a new view.
        Launcher.launch(viewLifecycleOwner.lifecycleScope) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                neighborhoodViewModel.neighborhoodMapMarkers.collect { neighborhoods ->
                    updateNeighborhoodsSuspend(neighborhoods)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.neighborhoodsMapView.onResume()

        // The view model's onStart is driven from onResume, so its start work runs on every
        // resume, including a return from a dialog that paused the fragment.
        neighborhoodViewModel.onStart()
        // Registered only while resumed, so the @Subscribe handlers below receive events only
        // between onResume and onPause.
        mEventBus.register(this)

        // Reload state
        refreshOldViewModel()

        // Subscribe to map zoom observables
        if (favorMap.hasMap()) {
            subscribeMapObservables()
        }

        // Update UI
        setupToolbarListeners()
    }

    override fun onPause() {
        // Drops the padding and zoom subscriptions before the map pauses, so no update reaches the
        // map while it is paused.
        compositeSubscription.clear()
        mEventBus.unregister(this)
        // The MapView is paused before super.onPause, mirroring the order in which onResume
        // started it.
        binding.neighborhoodsMapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.neighborhoodsMapView.onStop()
        mainViewModel.setActive(false)
        super.onStop()
    }

    override fun onDestroy() {
        // Disposed in onDestroy, not onStop, because the main view model is kept across view
        // recreation.
        mainViewModel.dispose()
        // Stops a pending profile-image load so onBitmapLoaded cannot reach favorMap after the
        // fragment is destroyed.
        Picasso.get().cancelRequest(userPictureTarget)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The MapView belongs to the view, so it is destroyed here, FavorMap drops its map, and
        // clearing _binding makes later binding reads fail loudly.
        binding.neighborhoodsMapView.onDestroy()
        favorMap.clearMap()
        _binding = null
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Forwards low-memory to the MapView, as the MapView API asks hosts to do.
        binding.neighborhoodsMapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses _binding directly because onSaveInstanceState can run after onDestroyView, for
        // example while the fragment sits on a back stack.
        _binding?.neighborhoodsMapView?.onSaveInstanceState(outState)
    }

    //endregion

    override fun onMapReady(googleMap: GoogleMap) {

        // Logs the map view size at callback time, which can still be 0 x 0 before the first
        // layout.
        Logger.debug(
            "BAL-2375: onMapReady: map size: " +
                "${binding.neighborhoodsMapView.width} x " +
                "${binding.neighborhoodsMapView.height}"
        )

        // Hands the GoogleMap to FavorMap. Every later drawing call goes through it.
        favorMap.attachMap(googleMap, requireContext())

        // Force Reload state
        binding.neighborhoodsMapView.post { refreshOldViewModel() }

        // Make Sure Map UI is Correct
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // Below STARTED the map stays attached and the refresh stays posted, but nothing is
            // drawn and Ready is not sent from here.
            return
        }
        // Only a size of exactly 0 x 0 waits for layout. A partial size, for example 1080 x 0,
        // falls to the else branch and draws at once, because fitting the map uses these pixel
        // sizes.
        if (binding.neighborhoodsMapView.height == 0 &&
            binding.neighborhoodsMapView.width == 0
        ) {
            // The map view hasn't gone through its first layout yet; wait until it has.
            view?.apply {
                // Checks the fragment's root view, not the MapView. If the root already has a
                // finished layout with a positive size, the first draw and Ready happen now.
                if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested &&
                    width > 0 && height > 0
                ) {
                    Logger.debug(
                        "BAL-2375: onMapReady:doOnLayout: map size: " +
                            "${binding.neighborhoodsMapView.width} x " +
                            "${binding.neighborhoodsMapView.height}"
                    )

                    // Do initial map setup
                    neighborhoodViewModel.uiState.value
                        ?.apply { mapStateToUi(this) }

                    // Kick off data load
                    neighborhoodViewModel.onLifecycleEvent(MapLifecycleEvent.Ready)
                } else {
                    // Layout has not happened yet
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        // Fires on the next layout pass of the root view, whatever size that
                        // layout gives.
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removed first so the first draw and the Ready event happen only
                            // once, even if layout runs again.
                            v.removeOnLayoutChangeListener(this)
                            Logger.debug(
                                "BAL-2375: onMapReady:doOnLayout: map size: " +
                                    "${binding.neighborhoodsMapView.width} x " +
                                    "${binding.neighborhoodsMapView.height}"
                            )
                            // A null uiState skips the first draw, but Ready is still sent so the
                            // view model can load data.
                            neighborhoodViewModel.uiState.value
                                ?.apply { mapStateToUi(this) }
                            neighborhoodViewModel.onLifecycleEvent(MapLifecycleEvent.Ready)
                        }
                    })
                }
            }
        } else {
            // The view already has a size, so the current state is drawn at once. A null uiState
            // skips the draw but still sends Ready.
            neighborhoodViewModel.uiState.value
                ?.apply { mapStateToUi(this) }

            // Kick off data load
            neighborhoodViewModel.onLifecycleEvent(MapLifecycleEvent.Ready)
        }
    }

    /**
     * The analytics screen id of this fragment is its TAG.
     */
    override fun getScreenId2(): String = TAG

    fun getScreenSubId(): String? = null

    override fun getEventName(): String? = null

    override fun setNightMode(nightModeEnabled: Boolean) {
        // The stored mode is read before the new value is written, so the analytics event records
        // the mode in force before the switch. The event is skipped if that mode, the campaign or
        // the network state is null.
        val nightModePreferences = preferencesManager.nightModePreference
        val existingNightMode: Int? = nightModePreferences.get()
        sendAnalyticsEvent { source, medium, campaign, initialNetworkState ->
            if (campaign != null && initialNetworkState != null && existingNightMode != null) {
                runnerAnalyticsManager.trackNightMode(
                    this,
                    source,
                    medium,
                    campaign,
                    initialNetworkState,
                    existingNightMode
                )
            }
        }
        // True maps to MODE_NIGHT_YES and false to MODE_NIGHT_NO, so the choice never falls back
        // to following the system.
        val newNightMode = if (nightModeEnabled) AppCompatDelegate.MODE_NIGHT_YES
        else AppCompatDelegate.MODE_NIGHT_NO

        nightModePreferences.set(newNightMode)
        // Applies the mode app-wide, which can recreate the activity and with it this fragment.
        AppCompatDelegate.setDefaultNightMode(newNightMode)
    }

    override fun setAllowEarlyAssignments(allowEarlyAssignments: Boolean) {
        // The new early-assignment flag goes to the main view model, which refreshes the settings
        // with it.
        mainViewModel.refreshSettings(allowEarlyAssignments)
    }

    override fun onZoomChanged(zoom: Float, showPositionRecenterFab: Boolean) {
        // Zoom level and whether the recenter button should show both go to the shared view model,
        // which decides what to emit.
        neighborhoodViewModel.onMapZoomChanged(zoom, showPositionRecenterFab)
    }

    /**
     * Marker taps are deliberately ignored; neighborhood and hotspot taps arrive through their own
     * callbacks.
     */
    override fun onMarkerClick(marker: Marker) {
        // Do nothing
    }

    /**
     * A tap in the bonus list closes the list before the neighborhood is selected; a tap on the
     * map selects it straight away.
     */
    override fun onNeighborhoodClick(neighborhoodId: Int) {
        if (childFragmentManager.findFragmentByTag("BonusNeighborhoodListFragment") != null) {
            // Pops the bonus list off the child back stack, restores the toolbar, then selects.
            onNeighborhoodSelected(neighborhoodId)
        } else {
            neighborhoodViewModel.selectNeighborhood(neighborhoodId)
        }
    }

    override fun onInsetCardClicked() {
        showBonusNeighborhoods()
    }

    override fun onBackPressed() {
        onReturnToList()
    }

    /**
     * Overlay callback, not the fragment lifecycle method. Once the overlay's view exists, the
     * toolbar switches to the overlay look.
     */
    override fun onViewCreated() {
        showOverlayToolbar()
    }

    override fun setPauseAssignments(pauseAssignments: Boolean, dialog: Dialog?) {
        // The settings dialog is dismissed before the pause state changes, whichever way it goes.
        dialog?.dismiss()
        if (pauseAssignments) {
            neighborhoodViewModel.startPause()
        } else {
            neighborhoodViewModel.endPause()
        }
    }

    fun showOverlayToolbar() {
        // Detaches the host's icon observer so host icon updates cannot overwrite the overlay's
        // navigation icon; setupToolbarListeners re-attaches it.
        fragmentListener.getToolbarIcon().removeObserver(toolbarIconObserver)
        binding.toolbarNeighborhoodsRoot.toolbar.setNavigationIcon(2131231185)

        // A string resource in the title wins over marketName. If both are null,
        // setToolbarTitleText clears the title.
        val toolbarTitle = neighborhoodViewModel.getToolTitleInBonusNeighborhood()
        val toolbarTitleStringResource = toolbarTitle.resourceId
        val toolbarTitleTextValue = toolbarTitle.marketName

        if (toolbarTitleStringResource != null) {
            setToolbarTitleText(getString(toolbarTitleStringResource))
        } else {
            setToolbarTitleText(toolbarTitleTextValue)
        }
        // While the overlay shows, the navigation button pops back to the list instead of calling
        // the host's navigation handler.
        binding.toolbarNeighborhoodsRoot.toolbar.setNavigationOnClickListener(::onToolbarBackClick)

    }

    fun showGeofenceStatus() {
        // The subtitle depends on whether the old view model's runner location lies inside the
        // selected hotspot; the selection may be null when uiState has none.
        val hotspotStatusTextSubTitleResource: Int = if (RunHelper.isInsideHotspot(
                oldNeighborhoodsViewModel.location,
                neighborhoodViewModel.uiState.value?.selectedHotSpot
            )) {
            2132018337
        } else {
            2132018336
        }

        SimpleFavorDialog.Builder(
            requireContext(),
            2132018335,
            hotspotStatusTextSubTitleResource
        )
            .setIconResId(2131231253)
            .addAction(SimpleFavorDialog.Action(
                getString(2132017601),
                { /* NoOp */ }, true)
            )
            .setCancelable2(true)
            .build()
            .show()
    }

    /**
     * Despite the name, this is the sheet's stop-running button: as in RunFragment, it ends the run
     * session and logs the schedule change. With no current neighborhood, the logged id is the text
     * "null", because (null).toString() yields it.
     */
    override fun showSettings() {
        // Ends the session first. The neighborhood is then read from selectedNeighborhoodUpdates
        // as it stands after that call.
        neighborhoodViewModel.endRunSession()
        val neighborhood = neighborhoodViewModel.selectedNeighborhoodUpdates.value
        logClockIn(
            neighborhoodId = (neighborhood?.id).toString(),
            runnerScheduleSetting = NeighborhoodState.OnDemandClockIn.value
        )
    }

    /**
     * Shows a warning dialog whose only button closes it; the shift settings are left unchanged.
     */
    override fun dismissSettings() {
        SimpleFavorDialog.Builder(
            requireContext(),
            R.string.dismiss_shift_title_dialog,
            R.string.dismiss_alert_subtitle_dialog
        )
            .setIconResId(R.drawable.ic_alert_icon_rounded_warning_filled)
            .addAction(SimpleFavorDialog.Action(
                getString(R.string.btn_text_ok),
                { /* NoOp */ },
                true))
            .setCancelable2(true)
            .build()
            .show()
    }

    /**
     * Shows a cancelable dialog whose single action does nothing beyond closing it.
     */
    override fun resetSettings() {
        SimpleFavorDialog.Builder(requireContext(),
            2132017622,
            2132017621)
            .addAction(SimpleFavorDialog.Action(
                getString(2132017601),
                { /* NoOp */ },
                true))
            .setCancelable2(true)
            .build()
            .show()
    }

    override fun onHotSpotClick(hotSpotId: String) {
        // Selection is done by the view model; the map redraws through uiState.
        neighborhoodViewModel.selectHotSpot(hotSpotId)
    }

    override fun onMapPaddingChanged(rect: Rect) {
        // The map's new padding goes to the view model, which keeps it and sends it back through
        // getMapPaddingUpdates.
        neighborhoodViewModel.onMapPaddingChanged(rect)
    }

    override fun bindSubscriptions(compositeSubscription: CompositeSubscription) {
        // Only UiException errors produce a dialog. Other error types are filtered out, and an
        // error from the stream itself is ignored, which ends the subscription.
        val disposable = oldNeighborhoodsViewModel.favorErrors
            .filter { it is UiException }
            .subscribe({ error ->
                SimpleFavorDialog.Builder(
                    context,
                    error as UiException
                )
                    .addAction(SimpleFavorDialog.Action(
                            getString(2132017203),
                            { /* NoOp */ },
                            true)
                    )
                    .setCancelable2(true)
                    .build()
                    .show()
            }, { /* Ignore */ })

        // Added to the container passed in by the caller, not to this fragment's own
        // compositeSubscription, so onPause does not clear it.
        compositeSubscription.add(disposable)
    }

    /**
     * Returns the injected legacy view model instead of creating one.
     */
    override fun createViewModel() = oldNeighborhoodsViewModel

    private fun subscribeMapObservables() {
        // Padding updates get no scheduler here, so they are delivered on whatever thread the
        // observable emits on. A null padding is skipped.
        compositeSubscription.add(
            neighborhoodViewModel.getMapPaddingUpdates().subscribe(object : Subscriber<Rect>() {
                override fun onCompleted() {
                    // Ignore
                }

                override fun onError(e: Throwable) {
                    Logger.error(TAG, e)
                }

                override fun onNext(mapPadding: Rect?) {
                    mapPadding?.also { favorMap.setPadding(it) }
                }
            })
        )

        // Zoom events are subscribed on the IO scheduler and delivered on the main thread, because
        // handling them reads view sizes and moves the map.
        compositeSubscription.add(
            neighborhoodViewModel.getMapZoomEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<NeighborhoodViewModel.MapZoomEvent>() {
                    override fun onCompleted() {
                        // Ignore
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onNext(mapZoomEvent: NeighborhoodViewModel.MapZoomEvent?) {
                        Logger.debug(
                            "BAL-2375: neighborhoodViewModel.getMapZoomEventObservable() emitted: " +
                                "map size = " +
                                "${binding.neighborhoodsMapView.width} x " +
                                "${binding.neighborhoodsMapView.height}; " +
                                "mapZoomEvent = $mapZoomEvent"
                        )
                        // Null events are dropped; the rest are routed by type in
                        // handleMapZoomEvent.
                        mapZoomEvent?.apply { this@NeighborhoodsRootMapFragment.handleMapZoomEvent(this) }
                    }
                })
        )
    }

    /**
     * Called by the marker-flow collector and by mapStateToUi after a reset; FavorMap adds the
     * markers using the fragment's context.
     */
    internal suspend fun updateNeighborhoodsSuspend(neighborhoodsList: List<NeighborhoodMapItem>) {
        favorMap.addNeighborhoods(neighborhoodsList, requireContext())
    }

    /**
     * Rebuilds the whole map from one state, locking the fragment instance so two calls cannot
     * interleave. The order matters: the reset wipes everything, so neighborhoods, hotspots,
     * location and markers are redrawn before the lock, recenter button, visibility, pill and
     * title are set.
     */
    @Synchronized
    internal fun mapStateToUi(runUIEvent: NeighborhoodViewModel.RunUIEvent) {

        clearMapUi()

        // Neighborhood shapes are drawn only when the list is non-empty and drawNeighborhood is
        // set.
        if (runUIEvent.neighborhoodsToShow.isNotEmpty() && runUIEvent.drawNeighborhood) {
            favorMap.setNeighborhoods(runUIEvent.neighborhoodsToShow)
        }

        // Fitting is skipped while the map is locked. It uses the MapView's current pixel size,
        // which is why onMapReady waits for a layout first.
        if (!runUIEvent.lockMap) {
            this.favorMap.fitNeighborhoods(
                runUIEvent.neighborhoodsToShow,
                runUIEvent.runnerLocation,
                runUIEvent.zoomBreakpointEnabled,
                binding.neighborhoodsMapView.width,
                binding.neighborhoodsMapView.height
            )
        }

        // Display error overlay?
        if (runUIEvent.showBottomOverlay) {
            // Both overlay helpers look up the overlay by tag first, so calling them for every
            // state adds or removes it at most once.
            showErrorOverlay()
        } else {
            removeErrorOverlay()
        }

        // Hotspots
        if (runUIEvent.hotSpots != null) {
            favorMap.showHotspots(runUIEvent.hotSpots)
        } else {
            // Remove old hotspot markers only
            favorMap.enableInteraction()
        }

        // Display current location
        favorMap.updateUserLocation(runUIEvent.runnerLocation)

        // Zoom to the selected hotspot, if any
        runUIEvent.selectedHotSpot?.apply { zoomToHotSpot(this) }

        // The reset above also clears markers, so the latest marker list is added again whenever
        // it is non-empty.
        if (neighborhoodViewModel.neighborhoodMapMarkers.value.isNotEmpty()) {
            Launcher.launch(viewLifecycleOwner.lifecycleScope) {
                updateNeighborhoodsSuspend(neighborhoodViewModel.neighborhoodMapMarkers.value)
            }
        }

        // Applied after drawing, so the fit and hotspot zoom above can still move the map before
        // it is locked.
        favorMap.setMapLocked(runUIEvent.lockMap)

        if (!runUIEvent.lockMap) {
            // An unlocked state has just been fitted, so the recenter button is hidden.
            neighborhoodViewModel.hidePositionRecenterFab()
        }

        // INVISIBLE, not GONE, keeps the MapView in the layout, so its width and height stay
        // usable for later fits.
        binding.neighborhoodsMapView.visibility = if (runUIEvent.showMap) View.VISIBLE else View.INVISIBLE

        // Update overlay visibility
        favorMap.showNeighborhoods = runUIEvent.showNeighborhoodPill

        // Update the toolbar UI
        setToolbarTitle(runUIEvent.toolbarTitle)
    }

    /**
     * Neighborhood events refit the map and hotspot events zoom to the hotspot; any other event
     * type is ignored.
     */
    private fun handleMapZoomEvent(event: NeighborhoodViewModel.MapZoomEvent) {
        if (event is NeighborhoodViewModel.NeighborhoodMapZoomEvent) {
            favorMap.fitNeighborhoods(
                event.neighborhoods,
                event.location,
                event.zoomBreakpointEnabled,
                binding.neighborhoodsMapView.width,
                binding.neighborhoodsMapView.height
            )
        } else if (event is NeighborhoodViewModel.HotSpotMapZoomEvent) {
            zoomToHotSpot(event.hotSpot)
        }
    }

    private fun zoomToHotSpot(selectedHotSpot: Geofence2?) {

        // Set to false when the view model has no hotspot data. The value is only logged below.
        val isInRange = if (neighborhoodViewModel.getHotSpots() == null) false else
            RunHelper.isInsideHotspot(
                oldNeighborhoodsViewModel.location,
                selectedHotSpot
            )

        Logger.debug("Setting up zoomed in state! Are we in bounds? $isInRange")

        val uiState = neighborhoodViewModel.getHotSpots()
        // Returns without zooming when the hotspot data, its geofence list, or that list's
        // contents are missing, even if a hotspot was passed in.
        if (uiState == null || uiState.geofences == null) {
            // Display nothing
            Logger.debug("Could not set marker! Data is likely null ")
            return
        }

        val hotSpots = uiState.geofences
        if (hotSpots.isEmpty()) {
            // Display nothing
            Logger.debug("Could not set marker! Data is likely null ")
            return
        }

        // A hotspot with a null type, or a type the view model cannot map, yields null here and no
        // zoom.
        val hotSpotUi = selectedHotSpot?.type?.let {
            neighborhoodViewModel.getHotSpotUi(it)
        }

        // The zoom runs only when the hotspot's type resolves to a known hotspot UI.
        if (selectedHotSpot != null && hotSpotUi != null) {
            favorMap.focusHotspot(
                selectedHotSpot,
                hotSpotUi,
                binding.neighborhoodsMapView.width,
                binding.neighborhoodsMapView.height
            )
        }
    }

    /**
     * The loaded circular bitmap becomes the user-location icon on the map. The error drawable
     * passed to onBitmapFailed is not used, so after a failure the map keeps its previous icon.
     */
    private fun createUserPictureTarget() = object : Target {

        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            favorMap.setUserLocationIcon(bitmap)
        }

        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable) {
            // Ignore
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable) {
            // Ignore
        }
    }

    private fun onViewLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        Logger.debug("BAL-2375: NeighborhoodsRootMapFragment:view: owner = $owner - $event")
        // Only ON_DESTROY matters: the view model learns the map is gone, matching the Ready event
        // sent from onMapReady.
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Signal to the map that the view is gone
            neighborhoodViewModel.onLifecycleEvent(MapLifecycleEvent.Destroyed)
        }
    }

    private fun removeErrorOverlay() {
        // Removes the overlay by tag when present. A missing overlay is a no-op.
        val instance = childFragmentManager.findFragmentByTag("NeighborhoodsErrorOverlayFragment")
        if (instance != null) {
            childFragmentManager
                .beginTransaction()
                .remove(instance)
                .commit()
        }
    }

    private fun showErrorOverlay() {
        val instance = childFragmentManager.findFragmentByTag("NeighborhoodsErrorOverlayFragment")
        // An overlay that is already added is left as is, so repeated states do not stack new
        // overlays.
        if (instance != null && instance.isAdded) {
            // Already loaded
            return
        }

        val childFragmentManager = this.childFragmentManager
        if (childFragmentManager.findFragmentByTag("NeighborhoodsErrorOverlayFragment") != null) {
            // The fragment is already present, just hidden
            val existingFragment = childFragmentManager.findFragmentByTag("NeighborhoodsErrorOverlayFragment")
            if (existingFragment == null || existingFragment.isVisible) {
                binding.neighborhoodsOverlayContainer.visibility = View.VISIBLE
                return
            }
        }

        // Recreate instead
        val overlayFragment = NeighborhoodsOverlayFragment.newInstance()
        val transaction = childFragmentManager.beginTransaction()
        // Replace puts the overlay over whatever the container holds, the bonus list included, and
        // the back-stack entry lets onReturnToList pop it.
        transaction
            .replace(2131363078, overlayFragment, "NeighborhoodsErrorOverlayFragment")
            .addToBackStack("NeighborhoodsErrorOverlayFragment")
        transaction.commit()
    }

    private fun showBonusNeighborhoods() {
        val childFragmentManager = this.childFragmentManager
        val instance = childFragmentManager.findFragmentByTag("BonusNeighborhoodListFragment")
        // An already added list is left in place, so repeated inset-card taps open it once.
        if (instance != null && instance.isAdded) {
            // Already loaded
            return
        }

        // start a transaction
        val transaction = childFragmentManager
            .beginTransaction()

        // instantiate fragment
        val fragment = BonusNeighborhoodListFragment.newInstance(this)
        // The same four animations serve enter, exit, pop-enter and pop-exit, so the list slides
        // the same way in and out. The unnamed back-stack entry is what onNeighborhoodSelected and
        // onReturnToList pop.
        transaction
            // setup custom animations
            .setCustomAnimations(R.anim.fragment_slide_up_enter, R.anim.fragment_slide_up_exit, R.anim.fragment_slide_up_enter, R.anim.fragment_slide_up_exit)
            .replace(2131363078, fragment, "BonusNeighborhoodListFragment")
            .addToBackStack(null)

        // Commit
        transaction.commit()
    }

    private fun clearMapUi() {
        Logger.debug("Clearing all map UI")
        // FavorMap resets its map view here, and mapStateToUi draws everything again after this
        // call.
        favorMap.resetView()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {

            // The gear item opens the shift-settings sheet, filled with the current flags, when
            // shift settings are enabled. Otherwise it navigates to the settings screen, and
            // launchSingleTop keeps that screen from being stacked twice.
            2131363486 -> {
                if (neighborhoodViewModel.isShiftSettingsEnabled()) {
                    ShiftSettingsBottomSheetDialog(
                        neighborhoodViewModel.areEarlyAssignmentsAllowed(),
                        neighborhoodViewModel.isNightModeEnabled(),
                        neighborhoodViewModel.isPauseRequested(),
                        neighborhoodViewModel.isClockedIn(),
                        this,
                        requireContext()
                    ).show()
                } else {
                    findNavController().navigate(
                        SettingsScreenDestination(NavDestinationType.Child),
                        navOptions { launchSingleTop = true }
                    )
                }
                return true
            }

            // The inbox tap is logged before the host opens the inbox.
            2131362774 -> {
                // track inbox button click
                analyticsInteractors.trackEvent(
                    this,
                    "inbox_icon__press",
                    "inbox_icon",
                    null
                )

                fragmentListener.openInbox()
                return true
            }

            else -> return false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackPressed(ignore: BackPressedEvent) {
        Logger.debug("On back event received ")
        neighborhoodViewModel.onHotSpotBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushNotificationEvent(event: NotificationData) {
        event.payload?.apply {
            // Only first and second nudge notifications are handled; every other type is ignored.
            when (type) {
                NotificationType.NOTIFICATION_TYPE_FIRST_NUDGE,
                NotificationType.NOTIFICATION_TYPE_SECOND_NUDGE -> {
                    // Acts only when a hotspot location is known and the marker list is non-empty,
                    // the same checks openDirections makes.
                    if (oldNeighborhoodsViewModel.hotSpotLocation != null && mMarkers.size > 0) {
                        val announcement = warning?.announcement
                        var dialog: Dialog? = null
                        announcement?.apply {
                            // The first two announcement actions supply the button titles. If
                            // either title is missing, no dialog is built, so a null dialog below
                            // shows nothing.
                            val submissionText = actions?.getOrNull(0)?.title
                            val declineText = actions?.getOrNull(1)?.title
                            if (submissionText != null && declineText != null) {
                                dialog = SimpleFavorDialog.Builder(
                                    context,
                                    announcement
                                )
                                    .addAction(SimpleFavorDialog.Action(
                                            submissionText,
                                            { /* NoOp */ },
                                            false
                                        )
                                    )
                                    .addAction(SimpleFavorDialog.Action(
                                            declineText,
                                            { openDirections(it) },
                                            true
                                        )
                                    )
                                    .build()
                            }
                        }

                        dialog?.show()
                    }
                }

                else -> {

                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshState(event: RefreshStateEvent) {
        refreshOldViewModel()
    }

    /**
     * Maps a server error code to the action for its error dialog. Unknown codes get an action
     * that does nothing.
     */
    override fun createAction(error: String, action: Actions): Action1<*> = when (error) {
        "runner-unsigned-documents" -> Action1<Any?> { startActionIntent(action, it) }
        "app-update" -> Action1<Any?> { openAppUpdate(it) }
        "runner-unverified-phone" -> Action1<Any?> { openVerifyNumber(it) }
        else -> Action1<Any?> { /* NoOp */ }
    }

    /**
     * The current user's id goes in as "runner_id"; with no current user the extra is null.
     */
    private fun openVerifyNumber(v: Any?) {
        Intent(context, VerifyNumberActivity::class.java).apply {
            Bundle().apply {
                putString("runner_id", mAccountManager.currentUser?.id)
            }.also {
                this.putExtras(it)
            }
        }.also {
            requireContext().startActivity(it)
        }
    }

    private fun openAppUpdate(v: Any?) {
        RunHelper.openPlayStore(requireActivity())
    }

    private fun startActionIntent(action: Actions, it: Any?) {
        // A null action url does nothing; otherwise the url is opened with the browser intent
        // built from it.
        action.url?.also { url ->
            IntentUtils.createBrowserIntent(
                url,
                "com.nortavo.neighborfavor.runner"
            ).also { intent ->
                requireContext().startActivity(intent)
            }
        }
    }

    private fun openDirections(it: Any?) {
        val hotSpot = oldNeighborhoodsViewModel.hotSpotLocation
        if (hotSpot != null && mMarkers.size > 0) {
            // Picks the marker closest to the hotspot location; its position, held in origin,
            // becomes the directions destination.
            val origin = RunHelper.findClosestStore(
                hotSpot,
                mMarkers
            ).position

            // Wraps the marker position in a Location, because the directions intent is built from
            // one.
            val dest = Location("gps").apply {
                latitude = origin.latitude
                longitude = origin.longitude
            }

            MapsIntents.createDirectionsIntent(
                dest
            ).also {
                requireActivity().startActivity(it)
            }
        }
    }

    /**
     * Called from onResume, after the map is ready, and on each RefreshStateEvent, so the legacy
     * run state is reloaded at all three points.
     */
    private fun refreshOldViewModel() {
        oldNeighborhoodsViewModel.refreshRunState()
    }

    private fun collectUiState() {
        // Observe Map UI State events
        Launcher.launch(viewLifecycleOwner.lifecycleScope) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null states are skipped; every non-null state redraws the map through
                // mapStateToUi.
                neighborhoodViewModel.uiState.collect { state ->
                    if (state != null) {
                        mapStateToUi(state)
                    }
                }
            }
        }
    }

    private fun collectGearState() {
        Launcher.launch(viewLifecycleOwner.lifecycleScope) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The gear menu item's icon follows the view model's settings state while the view
                // is started.
                neighborhoodViewModel.gearSettingUpdates.collect { gearIcon ->
                    binding.toolbarNeighborhoodsRoot.toolbar.menu.findItem(2131363486).setIcon(gearIcon)
                }
            }
        }
    }

    private fun updateToolbarIcon(navigationIconAttr: Int?) {
        when (navigationIconAttr) {
            // Two incoming icons are swapped for other drawables; any other value is used as is. A
            // null leaves the current icon unchanged.
            2131231187 -> {
                setToolbarNavigationIcon(2131231188)
            }
            2131231190 -> {
                setToolbarNavigationIcon(2131231189)
            }
            else -> {
                setToolbarNavigationIcon(navigationIconAttr)
            }
        }
    }

    private fun logClockIn(neighborhoodId: String, runnerScheduleSetting: String) {
        // Gathers the attribution fields from sendAnalyticsEvent and passes them on with the
        // neighborhood id and schedule setting.
        sendAnalyticsEvent { source, medium, campaign, initialNetworkState ->
            logClockInEvent(
                neighborhoodId = neighborhoodId,
                runnerScheduleSetting = runnerScheduleSetting,
                source = source,
                medium = medium,
                campaign = campaign,
                initialNetworkState = initialNetworkState
            )
        }
    }

    private fun logClockInEvent(
        neighborhoodId: String,
        runnerScheduleSetting: String,
        source: String?,
        medium: String?,
        campaign: String?,
        initialNetworkState: String?
    ) {
        // The event is dropped if any attribution field is null. It is reported under
        // clockInTrackable, so its screen id is clock_in.
        if (source == null || medium == null || campaign == null || initialNetworkState == null) return

        runnerAnalyticsManager.trackNeighborhoodScheduleChange(
            clockInTrackable,
            source,
            medium,
            campaign,
            initialNetworkState,
            neighborhoodId,
            runnerScheduleSetting
        )
    }

    private fun setupToolbarListeners() {
        // Restores the default navigation click, which goes to the host, and re-adds the host's
        // icon observer removed by showOverlayToolbar.
        binding.toolbarNeighborhoodsRoot.toolbar.setNavigationOnClickListener(::onNavigationClick)
        fragmentListener.getToolbarIcon().observe(viewLifecycleOwner, toolbarIconObserver)
    }

    private fun onNavigationClick(view: View) {
        fragmentListener.onToolbarNavigationClick()
    }

    private fun onToolbarBackClick(view: View) {
        onReturnToList()
    }

    private fun setToolbarTitleText(toolbarTitle: String?) {
        // A null title clears the toolbar text instead of keeping the previous title.
        toolbarTitle?.let {
            binding.toolbarNeighborhoodsRoot.toolbar.title = it
        } ?: run {
            binding.toolbarNeighborhoodsRoot.toolbar.title = ""
        }
    }

    private fun setToolbarTitle(title: UiText?) {
        title?.let {
            // The UiText is resolved against the current context, and a null title clears the
            // toolbar.
            binding.toolbarNeighborhoodsRoot.toolbar.title = with(requireContext()) { it.resolveText() }
        } ?: run {
            binding.toolbarNeighborhoodsRoot.toolbar.title = ""
        }
    }

    private fun setToolbarNavigationIcon(iconResId: Int?) {
        iconResId?.let { binding.toolbarNeighborhoodsRoot.toolbar.setNavigationIcon(it) }
    }

    fun onNeighborhoodSelected(neighborhoodId: Int) {
        // The child back stack is popped, which removes the bonus list, before the toolbar is
        // restored and the neighborhood is selected.
        childFragmentManager.popBackStack()
        setupToolbarListeners()

        neighborhoodViewModel.selectNeighborhood(neighborhoodId)
    }

    fun onReturnToList() {
        // Pops the top child entry, either the overlay or the bonus list, then restores the list
        // title and the default toolbar handling.
        childFragmentManager.popBackStack()
        setToolbarTitle(neighborhoodViewModel.getToolbarTitle())
        setupToolbarListeners()
    }

    internal fun loadUserProfileImage(userIcon: UserProfileImage) {
        val resources = requireContext().resources
        // One dimension serves as both width and height, so the picture is center-cropped to a
        // square before CircleTransform rounds it and adds the stroke.
        val maxWidth = resources.getDimensionPixelSize(2131165432)
        val strokeWidth = resources.getDimensionPixelSize(2131165429)
        val strokeColor = requireContext().getColor(2131100417)

        // load image
        Picasso.get()
            .load(userIcon.url)
            .error(2131230879)
            .placeholder(2131230879)
            .stableKey(userIcon.cacheKey)
            .centerCrop()
            .resize(maxWidth, maxWidth)
            .transform(CircleTransform(strokeWidth, strokeColor))
            .into(userPictureTarget)
    }
}

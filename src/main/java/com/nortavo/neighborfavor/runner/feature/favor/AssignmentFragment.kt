/*
 * Presents an incoming delivery assignment as a map with its route and a bottom sheet of details
 * and pill chips, and lets the runner accept or decline it. The view model supplies the
 * assignment, route, details and a countdown, and receives the accept and decline calls. Its
 * interaction events come back through AssignmentStateObserver, which turns them into a terminal
 * state on the overlay loader, plays sounds, and on acceptance opens DranoTroActivity or the run
 * screen. Map readiness and first layout can happen in either order, so the shared map helpers
 * each check both before acting. The binding is valid only between onCreateView and onDestroyView,
 * and the MapView's lifecycle calls are forwarded from the fragment's own.
 */
package com.nortavo.neighborfavor.runner.feature.favor

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RawRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroActivity
import com.nortavo.neighborfavor.runner.feature.NavigationActivity
import com.nortavo.neighborfavor.runner.feature.run.domain.isNightMode
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.FavorMap
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.MapInteractionListener
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.MarkerInfoWindowOffsetsHelper
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.MarkerTags
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.model.TerminalState
import com.nortavo.neighborfavor.runner.utils.ImageUrlResizer
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.StatefulLoaderObserver
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import app.route.model.Route
import app.route.model.Tag
import app.route.model.Waypoint
import app.assignment.AssignedResourceId
import app.assignment.AssignmentDetails
import app.assignment.AssignmentPill
import app.assignment.DeliveryAssignment
import app.databinding.AssignmentDetailsBinding2 as AssignmentDetailsBinding
import favor.action.FavorAction
import app.flow.CoroutineLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.min
import kotlin.math.roundToInt

@AndroidEntryPoint
class AssignmentFragment :
    Hilt_AssignmentFragment(),
    AssignmentDetailsView.AssignmentDetailsListener,
    OnMapReadyCallback {
    /**
     * Source of the assignment, its details, route, countdown flow and interaction events, and the
     * target of accept, decline, release and clear calls.
     */
    private val viewModel: AssignmentFragmentViewModel by viewModels()
    /**
     * Built once in onCreate, before any view exists, so that onMapReady and
     * updateInfoWindowOffsets can always use it; its mapRect is kept at the part of the map not
     * covered by the sheet's peek.
     */
    private lateinit var infoWindowAdapter: MarkerInfoWindowAdapter
    private var _binding: AssignmentDetailsBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView; onSaveInstanceState reads
     * _binding directly because it can run after the view is gone.
     */
    private val binding
        get() = _binding!!

    /**
     * Set by the one-shot sheet callback on the sheet's first state change of any kind and never
     * reset; only sent to analytics.
     */
    private var isExpanded: Boolean = false
    /**
     * Sticky flag: becomes true on the first non-zero scroll of the details and stays true; only
     * sent to analytics.
     */
    private var isScrolled: Boolean = false
    /**
     * Set in onViewCreated and cleared in onDestroyView, so every use goes through a safe call and
     * simply does nothing without a view.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    @Inject
    lateinit var loader: OverlayStatefulLoader

    @Inject
    lateinit var favorMap: FavorMap

    @Inject
    lateinit var markerInfoWindowOffsetsHelper: MarkerInfoWindowOffsetsHelper

    private val screenId: String = "assignment"

    override fun getScreenId(): String {
        return screenId
    }

    /**
     * Long-lived sheet callback, added in onViewCreated and removed in onDestroyView; it only
     * fades the chips as the sheet slides.
     */
    private val bottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int,
            ) {
            }

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float,
            ) {
                updateChipAlpha(slideOffset)
            }
        }

    /**
     * Binds the view model's FavorAction events to the overlay loader: onContent performs the side
     * effects, and mapError picks the icon and text of the terminal state.
     */
    private inner class AssignmentStateObserver(loader: OverlayStatefulLoader, lifecycle: Lifecycle) :
        StatefulLoaderObserver<FavorAction>(loader, lifecycle) {
        /**
         * A FavorScreen success leads to navigation, while every other success and a VndErrorState
         * only clear the assignment manager; a plain ErrorState does neither here.
         */
        override fun onContent(response: LoadState<FavorAction>) {
            if (response is LoadState.SuccessState) {
                val data = response.data
                if (data is FavorAction.FavorScreen) {
                    handleAcceptance(data)
                } else {
                    viewModel.clearAssignmentManager()
                }
            }

            if (response is LoadState.VndErrorState) {
                viewModel.clearAssignmentManager()
            }
        }

        /**
         * Plays a sound for Declined (implicit only), Cancelled and Reassigned each time it is
         * called with them, and returns null for any state it does not match.
         */
        override fun mapError(response: LoadState<FavorAction>): TerminalState? {
            if (response is LoadState.SuccessState) {
                return when (val data = response.data) {
                    is FavorAction.FavorScreen ->
                        TerminalState(
                            R.drawable.ic_offer_accepted,
                            getString(R.string.cp_offer_accepted),
                        )
                    is FavorAction.Declined -> {
                        // Only an implicit decline plays the reclaimed sound; a decline the runner
                        // made stays silent.
                        if (data.isImplicit) {
                            playSound(R.raw.favor_reclaimed)
                        }
                        TerminalState(
                            R.drawable.icon_cross,
                            getString(R.string.cp_offer_declined),
                        )
                    }
                    is FavorAction.Cancelled -> {
                        playSound(R.raw.favor_cancelled)
                        TerminalState(
                            R.drawable.icon_cross,
                            data.message,
                        )
                    }

                    is FavorAction.Reassigned -> {
                        playSound(R.raw.favor_reclaimed)
                        TerminalState(
                            R.drawable.ic_scheduled_favor,
                            data.message,
                        )
                    }
                }
            }

            if (response is LoadState.ErrorState) {
                return TerminalState(
                    R.drawable.ic_default_error,
                    getString(R.string.cp_error_generic_message),
                )
            }

            // Uses the description of the first warning's announcement when one exists and
            // otherwise the generic error text.
            if (response is LoadState.VndErrorState) {
                return TerminalState(
                    R.drawable.ic_default_error,
                    response.error.firstWarning?.announcement?.description ?: getString(R.string.cp_error_generic_message),
                )
            }

            return null
        }
    }

    /**
     * Observation is scoped to the view lifecycle, so it stops in onDestroyView, while the
     * observer itself is given the fragment's lifecycle.
     */
    private fun observeState() {
        viewModel.interactionEventLiveData.observe(
            viewLifecycleOwner,
            AssignmentStateObserver(binding.overlayLoaderAssignment, lifecycle),
        )
    }

    /**
     * Clears the assignment manager before leaving the screen; ShowDranoTro opens that activity
     * for the favor id, and ShowFavorList goes to the run screen.
     */
    private fun handleAcceptance(acceptance: FavorAction.FavorScreen) {
        viewModel.clearAssignmentManager()

        when (acceptance) {
            is FavorAction.FavorScreen.ShowDranoTro -> {
                DranoTroActivity.start(requireActivity(), acceptance.favorId)
            }
            is FavorAction.FavorScreen.ShowFavorList -> {
                try {
                    // If the nav graph has no "/run" destination, navigate throws
                    // IllegalArgumentException; if the fragment has no NavController,
                    // IllegalStateException is thrown. Both fall back to starting
                    // NavigationActivity.
                    findNavController().navigate("/run")
                } catch (exception: IllegalArgumentException) {
                    startActivity(NavigationActivity.createIntent(requireContext()))
                } catch (exception: IllegalStateException) {
                    startActivity(NavigationActivity.createIntent(requireContext()))
                }
            }
        }
    }

    /**
     * runCatching swallows any exception from creating or starting the player, so a failed sound
     * never affects the caller; MediaPlayer.create returns null on failure, which skips the whole
     * block.
     */
    private fun playSound(
        @RawRes soundResId: Int,
    ) = runCatching {
        MediaPlayer.create(context, soundResId)?.apply {
            // Releases the player if the view is destroyed before playback completes, so no player
            // outlives the screen.
            val lifecycleObserver =
                object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        release()
                    }
                }

            // viewLifecycleOwner throws IllegalStateException when there is no view; the player is
            // then released at once and never started.
            try {
                viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
            } catch (exception: IllegalStateException) {
                LogHelper.logError(
                    TAG,
                    exception,
                    "Trying to play a sound without a view",
                )

                release()
                return@apply
            }

            // On normal completion the destroy observer is dropped and the player released;
            // finally keeps the release even when no view is left and removeObserver's lookup
            // throws.
            setOnCompletionListener { player ->
                try {
                    viewLifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
                } finally {
                    player.release()
                }
            }

            start()
        }
    }

    /**
     * The callback is tied to the view lifecycle, so it is removed with the view; while enabled,
     * it captures every back press and asks for confirmation instead.
     */
    private fun registerBackHandler() {
        val activity = requireActivity()
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showExitSnackbar(this, activity)
                }
            },
        )
    }

    /**
     * Confirming with the action disables the callback first, so the next onBackPressed passes on
     * to the activity's other handlers.
     */
    private fun showExitSnackbar(
        callback: OnBackPressedCallback,
        activity: FragmentActivity,
    ) {
        val snackbar = Snackbar.make(binding.root, activity.getString(R.string.cp_fv_decline_confirmation), Snackbar.LENGTH_SHORT)
        snackbar.setAction(activity.getText(R.string.cp_yes)) {
            callback.isEnabled = false
            activity.onBackPressed()
        }
        snackbar.setBackgroundTint(activity.getColor(R.color.bottom_nav_inactive))
        // Raises the snackbar above sibling views that have a lower z, such as the sheet content.
        snackbar.view.z = 50f
        snackbar.addCallback(
            object : Snackbar.Callback() {
                override fun onDismissed(
                    transientBottomBar: Snackbar?,
                    event: Int,
                ) {
                    super.onDismissed(transientBottomBar, event)
                    // After any dismissal, including one caused by the action, the back callback
                    // is enabled again; while the snackbar is visible, a second back press passes
                    // straight through.
                    callback.isEnabled = true
                }

                override fun onShown(sb: Snackbar?) {
                    super.onShown(sb)
                    // disable the back callback while the snackbar is shown
                    callback.isEnabled = false
                }
            },
        )

        snackbar.show()
    }

    private fun setupBottomSheet() {
        // Both heights are 0 until the first layout, which is why this only runs from the layout
        // listener.
        val viewHeight = binding.acceptanceMapView.height
        val detailsHeight = binding.assignmentDetails.height
        // Example: a 2000 px map view gives a scaled height of 1200; with 1400 px of details the
        // peek becomes min(1400, 1200) = 1200, and with 900 px it would be 900.
        val scaledHeight = (viewHeight.toDouble() * 0.6).roundToInt()

        bottomSheetBehavior?.updateBottomSheetDimensions(viewHeight, detailsHeight, scaledHeight)
    }

    /**
     * Makes the sheet non-hideable, sets its peek, sizes it, and slides it in from below; each
     * call also adds another one-shot callback.
     */
    private fun BottomSheetBehavior<View>.updateBottomSheetDimensions(
        viewHeight: Int,
        detailsHeight: Int,
        scaledHeight: Int,
    ) = also {
        it.isHideable = false
        it.peekHeight = min(detailsHeight, scaledHeight)
        it.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int,
                ) {
                    // Removes itself after the first state change, so isExpanded is set once.
                    isExpanded = true
                    it.removeBottomSheetCallback(this)
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float,
                ) {
                }
            },
        )

        binding.assignmentBottomSheet.apply {
            // Example: with a 2000 px view and an expandedOffset of 150, the sheet is 1850 px
            // tall.
            layoutParams.height = viewHeight - it.expandedOffset

            // Starts the sheet shifted down by its peek height and animates it back to its resting
            // place over the duration from resources.
            translationY = it.peekHeight.toFloat()
            animate()
                .translationY(0f)
                .setDuration(
                    this@AssignmentFragment.resources.getInteger(R.integer.assignment_bottom_sheet_anim_duration).toLong(),
                )
        }
    }

    /**
     * Runs only once the map is attached and the view laid out; it is called from both onMapReady
     * and the layout listener, so whichever comes last does the work.
     */
    private fun updateInfoWindowOffsets() {
        if (favorMap.hasMap().not()) return

        view?.takeIf { it.isLaidOut }?.let { _ ->
            val top = bottomSheetBehavior?.peekHeight ?: 0

            // Example: a map spanning top 0 to bottom 2000 with a 1200 px peek gives a rect bottom
            // of 800, the area the sheet does not cover.
            binding.acceptanceMapView.let { mapView ->
                infoWindowAdapter.mapRect =
                    Rect(
                        mapView.left,
                        mapView.top,
                        mapView.right,
                        mapView.bottom - top,
                    )
                
            }
        }
    }

    /**
     * Pads the bottom of the map by the peek height so the map's centre and controls stay above
     * the sheet; with no behaviour yet the padding is 0.
     */
    private fun updateMapPadding() {
        if (favorMap.hasMap().not()) return

        view?.takeIf { it.isLaidOut }?.let {
            val bottomPadding = bottomSheetBehavior?.peekHeight ?: 0
            favorMap.setPadding(
                Rect(
                    0,
                    0,
                    0,
                    bottomPadding,
                ),
            )
        }
    }

    /**
     * Clears the map view, draws the route and then moves the camera to show it; it needs both the
     * map and a laid-out view.
     */
    private fun drawRoute(route: Route) {
        if (favorMap.hasMap().not()) return

        view?.takeIf { it.isLaidOut }?.let {
            favorMap.resetView()
            favorMap.drawRoute(route, requireContext())
            favorMap.showRoute(route)
        }
    }

    /**
     * Example: at slideOffset 0.1 the chips' alpha is 1 - 0.6 = 0.4; at 0 they are fully opaque.
     */
    private fun updateChipAlpha(slideOffset: Float) {
        binding.chipGroup.alpha = 1 - (slideOffset * 6)
    }

    /**
     * Removes itself on the first layout callback so sheet sizing and map offsets run once, when
     * real heights are known.
     */
    private fun createLayoutListener(): View.OnLayoutChangeListener {
        return object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                v.removeOnLayoutChangeListener(this)
                setupBottomSheet()
                updateInfoWindowOffsets()
                updateMapPadding()
            }
        }
    }

    /**
     * Sends the accept and decline events, including the sheet and scroll flags as strings; a null
     * title or resourceId from sendAnalyticsEvent throws at the !!.
     */
    private fun trackClick(elementType: String) {
        sendAnalyticsEvent { webPage, refPath, title, resourceId ->
            runnerAnalyticsManager.trackAssignmentView(
                this@AssignmentFragment,
                webPage,
                refPath,
                title!!,
                resourceId!!,
                getAssignmentInfo(),
                viewModel.assignment.type,
                elementType,
                isExpanded.toString(),
                isScrolled.toString(),
            )
        }
    }

    /**
     * Sends pin taps with the same assignment data but without the sheet and scroll flags; title
     * and resourceId must not be null.
     */
    private fun trackElement(elementType: String) {
        sendAnalyticsEvent { webPage, refPath, title, resourceId ->
            runnerAnalyticsManager.trackAssignmentClick(
                this@AssignmentFragment,
                webPage,
                refPath,
                title!!,
                resourceId!!,
                getAssignmentInfo(),
                viewModel.assignment.type,
                elementType,
            )
        }
    }

    /**
     * The view model call comes first, then tracking; the result returns through
     * interactionEventLiveData.
     */
    override fun onAcceptClicked() {
        viewModel.acceptAssignment()
        trackClick("accept_cta")
    }

    override fun onDeclineClicked() {
        viewModel.declineAssignment()
        trackClick("decline_cta")
    }

    /**
     * A zero delta does not count as a scroll, and nothing resets the flag to false.
     */
    override fun onScrolled(dy: Int) {
        if (dy != 0) {
            isScrolled = true
        }
    }

    /**
     * Location display is turned on here without a permission check of its own.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        favorMap.attachMap(googleMap, requireContext())
        favorMap.setLocationEnabled(true, requireContext())

        favorMap.setInfoWindowAdapter(infoWindowAdapter)

        // Either of these may already have been skipped because the map was missing; running them
        // now covers the case where layout came first.
        updateInfoWindowOffsets()
        updateMapPadding()
        drawRoute(viewModel.route)
    }

    /**
     * The map callbacks are set once for each fragment instance, not once for each view, since
     * onCreate runs only once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        infoWindowAdapter =
            MarkerInfoWindowAdapter(
                requireContext(),
                markerInfoWindowOffsetsHelper,
                requireContext().resources.getDimensionPixelSize(R.dimen.marker_size),
            )
        favorMap.setMapCallbacks(createMapListener())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The MapView must receive onCreate before getMapAsync; onMapReady arrives later on this
        // fragment.
        binding.acceptanceMapView.run {
            onCreate(savedInstanceState)
            getMapAsync(this@AssignmentFragment)
        }

        viewModel.assignmentDetails.also { details ->
            binding.assignmentDetails.setAssignmentDetails(details)

            addChips(details.pills)
        }

        // Played on every view creation, including ones that follow a configuration change.
        playSound(R.raw.assignment_started)

        // The listener is added before the behaviour is set below, but it only fires after layout,
        // by which time bottomSheetBehavior is set.
        view.addOnLayoutChangeListener(createLayoutListener())

        bottomSheetBehavior = BottomSheetBehavior.from(binding.assignmentBottomSheet)
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)

        with(CoroutineLauncher) {
            viewLifecycleOwner.lifecycleScope.launchCoroutine {
                // The countdown is collected only while the view is at least STARTED and restarts
                // on each return to STARTED.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.assignmentTimer.collect { formattedDuration ->
                        binding.assignmentDetails.setAcceptTimer(formattedDuration)
                    }
                }
            }
        }

        binding.assignmentDetails.listener = this

        observeState()

        // The details listener and the state observer are attached before the assignment is released
        // to the manager, which cancels its notification and acknowledges the display.
        viewModel.releaseAssignment()

        // Registered last, once all views and observers are in place.
        registerBackHandler()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = AssignmentDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stops the map and the sheet animation before the binding is dropped, since both are reached
     * through the binding.
     */
    override fun onDestroyView() {
        binding.acceptanceMapView.onDestroy()
        binding.assignmentBottomSheet.clearAnimation()
        favorMap.clearMap()

        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        bottomSheetBehavior = null
        _binding = null
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.acceptanceMapView.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding.acceptanceMapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.acceptanceMapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Safe-call access because the state can be saved after the view has been destroyed.
        _binding?.acceptanceMapView?.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        binding.acceptanceMapView.onStart()
        // Skipped when the activity is finishing or the fragment has no view; the last argument is
        // true outside night mode.
        activity?.takeUnless { it.isFinishing }?.window?.let { window ->
            view?.let { root ->
                setStatusBarColor(
                    window,
                    root,
                    R.color.runner_white,
                    !requireActivity().isNightMode(),
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        binding.acceptanceMapView.onStop()
        activity?.takeUnless { it.isFinishing }?.window?.let { window ->
            view?.let { root ->
                setStatusBarColor(
                    window,
                    root,
                    R.color.runner_white,
                    !requireActivity().isNightMode(),
                )
            }
        }
    }

    /**
     * Read by both tracking methods, and the view model's assignment must be available when they
     * run.
     */
    fun getAssignmentInfo(): AssignedResourceId {
        return viewModel.assignment.assignedResourceId
    }

    private fun createMapListener() =
        object : MapInteractionListener {
            override fun onZoomChanged(
                zoom: Float,
                showPositionRecenterFab: Boolean,
            ) {
            }

            override fun onMarkerClick(marker: Marker) {
                // Markers without a WaypointTag are ignored.
                val waypointTag = MarkerTags.tagOf(marker) as? Tag.WaypointTag ?: return

                // Customer and merchant pins are tracked and open their info window; runner pins
                // do nothing.
                when (waypointTag.waypoint) {
                    is Waypoint.CustomerWaypoint -> {
                        trackElement("customer_pin")
                        marker.showInfoWindow()
                    }
                    is Waypoint.MerchantWaypoint -> {
                        trackElement("merchant_pin")
                        marker.showInfoWindow()
                    }
                    is Waypoint.RunnerWaypoint -> {
                    }
                }
            }

            override fun onNeighborhoodClick(neighborhoodId: Int) {
            }

            override fun onHotSpotClick(hotSpotId: String) {
            }
        }

    // Moves the view id generator past its lowest values before taking an id
    private fun generateChipId(): Int {
        // The value that ends the loop is discarded; the id returned is the next one the generator
        // hands out.
        while (View.generateViewId() < 5) {
        }

        return View.generateViewId()
    }

    private fun createChip(pill: AssignmentPill): Chip {
        return Chip(requireContext()).apply {
            id = generateChipId()

            chipStartPadding = context.resources.getDimensionPixelSize(R.dimen.twelve_dp).toFloat()
            chipEndPadding = context.resources.getDimensionPixelSize(R.dimen.twelve_dp).toFloat()
            text = pill.title

            // The elite_offer pill gets the blue background and elite text style; every other
            // pill, including one with a null id, gets the default pill look.
            if (pill.id != null && pill.id == "elite_offer") {
                chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue_chip))
                chipIconTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.runner_white))
                setTextAppearance(R.style.AssignmentEliteChip)
            } else {
                chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.assignment_pill_background))
                chipIconTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.runner_white))
                setTextAppearance(R.style.AssignmentPillChip)
            }

            val imageSize = context.resources.getDimensionPixelSize(R.dimen.twenty_one_dp)

            // Requests the icon at a square 21 dp size in pixels, matching how the chip shows it.
            val resizedUrl =
                ImageUrlResizer.resizeUrl(
                    pill.imageUrl,
                    imageSize,
                    imageSize,
                )

            // The chip keeps the target as its tag so it stays reachable until the image arrives.
            val iconTarget = ChipIconTarget(this)
            tag = iconTarget
            Picasso.get().load(resizedUrl).into(iconTarget)
        }
    }

    private fun addChips(pills: List<AssignmentPill>) {
        pills.forEach {
            binding.chipGroup.addView(
                createChip(it),
            )
        }
    }

    /**
     * Holds the chip strongly, so a loaded bitmap always has a chip to land on, even if that chip
     * has left the screen.
     */
    private class ChipIconTarget(private val chip: Chip) : Target {
        override fun onBitmapLoaded(
            bitmap: Bitmap,
            from: Picasso.LoadedFrom,
        ) {
            chip.chipIcon = BitmapDrawable(chip.context.resources, bitmap)
        }

        /**
         * On failure or while loading, the chip keeps having no icon and still shows its text.
         */
        override fun onBitmapFailed(
            e: Exception,
            errorDrawable: Drawable?,
        ) = Unit

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit
    }

    companion object {
        const val KEY_ASSIGNMENT = "key:favor_assignment"
        const val KEY_ASSIGNMENT_DETAILS = "key:assignment_details"
        const val TAG = "AssignmentFragment"

        /**
         * Packs the assignment and its details as parcelables under the two keys above.
         */
        fun newInstance(
            assignment: DeliveryAssignment,
            assignmentDetails: AssignmentDetails,
        ) = AssignmentFragment().apply {
            arguments =
                Bundle().apply {
                    putParcelable(KEY_ASSIGNMENT, assignment)
                    putParcelable(KEY_ASSIGNMENT_DETAILS, assignmentDetails)
                }
        }
    }
}

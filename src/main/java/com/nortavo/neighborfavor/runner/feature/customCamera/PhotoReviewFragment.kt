/*
 * Shows a captured delivery photo for review and uploads it with the runner's location when the
 * primary button is pressed. The fragment takes the photo path from navigation args and shares
 * CameraViewModel with its host activity, collecting location, screen copy, favor data and upload
 * state from it. A tap before any location has arrived sets a pending flag, and the next location
 * update starts the upload. Upload success, or an error from the upload or the favor data load,
 * clears the camera output directory, sets an activity result and finishes the host activity.
 * Analytics events are logged for the submit, the back press and each location update.
 */
package com.nortavo.neighborfavor.runner.feature.customCamera

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.ScreenCopy
import com.nortavo.neighborfavor.runner.extensions.toLatLng
import com.nortavo.neighborfavor.runner.feature.locationwarning.LocationWarningManager
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsElement
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsElementId
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsEventId
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsEventName
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsScreenId
import com.nortavo.neighborfavor.runner.utils.ImageUtils
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.ToastUtils
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BottomPanelBinding
import app.flow.CoroutineLauncher
import java.io.File

@AndroidEntryPoint
class PhotoReviewFragment : Hilt_PhotoReviewFragment() {

    private val args: PhotoReviewFragmentArgs by navArgs()
    /**
     * Scoped to the host activity, so state set there by other fragments of the same activity is
     * visible here.
     */
    private val viewModel: CameraViewModel by activityViewModels()

    /**
     * Set in onActivityCreated and read only by submitPhoto, which can only run once the view
     * exists; becomes an empty string when the activity has no account id.
     */
    private lateinit var runnerId: String

    private var currentLocation: Location? = null
    /**
     * Pending-submit flag: set when the button is tapped while no location is known, and consumed
     * by the next onLocationChanged.
     */
    private var submitSendPhoto = false

    private var _binding: BottomPanelBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    override fun getAnalyticsScreen(): AnalyticsScreenId =
        AnalyticsScreenId.DELIVERY_PHOTO_VERIFY

    override val screenArguments: Bundle get() = Bundle().apply {
        putString("favor_id", viewModel.favorId)
    }

    /**
     * Runs after onCreateView, so viewLifecycleOwner is available for the three observers started
     * here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Precondition: the host must be CameraActivity, otherwise this cast throws.
        runnerId = (requireActivity() as CameraActivity).accountId.orEmpty()
        observeLocationUpdates()
        observeScreenCopyUpdates()
        observeUploadPhotoResponse()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is enabled and only logs, so while this fragment is active a back press is
        // consumed without navigating back.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                logBackPressEvent()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d(LOG_TAG, "File path to photo: ${args.filePath}")
        // Refetch location
        viewModel.fetchCurrentLocation(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = BottomPanelBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showPhoto(File(args.filePath))
        observeCurrentFavorDataResponse()

        binding.primaryButton.setOnClickListener {
            viewModel.clearUploadPhotoResponse()
            // Example: a tap before the first location update sets submitSendPhoto; when a
            // location arrives, onLocationChanged clears the flag and calls submitPhoto.
            if (currentLocation != null) {
                submitPhoto()
            } else {
                submitSendPhoto = true
            }
        }
    }

    private fun observeCurrentFavorDataResponse() {
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope) {
            // Collection is cancelled when the view drops below STARTED and restarts on re-entry,
            // so the overlay is not updated while the view is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.currentFavorDataResponse.collect { currentFavorDataResponse ->
                    when (currentFavorDataResponse) {
                        is LoadState.SuccessState -> {
                            setOverlayVisible(false)
                        }
                        is LoadState.ErrorState -> {
                            showError(currentFavorDataResponse.error)
                        }
                        LoadState.LoadingState -> {
                            setOverlayVisible(true)
                        }
                        is LoadState.VndErrorState -> {
                            showError(currentFavorDataResponse.cause)
                        }
                    }
                }
            }
        }
    }

    private fun observeLocationUpdates() {
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.currentLocationLiveData.collect { location ->
                    onLocationChanged(location)
                }
            }
        }
    }

    private fun observeScreenCopyUpdates() {
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.photoReviewScreenCopy.collect { screenCopy ->
                    showScreenCopy(screenCopy)
                }
            }
        }
    }

    private fun observeUploadPhotoResponse() {
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uploadPhotoResponse.collect { response ->
                    when (response) {
                        is LoadState.SuccessState -> {
                            setOverlayVisible(false)
                            onUploadFinished()
                        }
                        is LoadState.VndErrorState -> {
                            setOverlayVisible(false)
                            showError(response.cause)
                        }
                        is LoadState.ErrorState -> {
                            setOverlayVisible(false)
                            showError(response.error)
                        }
                        LoadState.LoadingState -> {
                            setOverlayVisible(true)
                        }
                        // No upload state yet, so nothing is shown or hidden.
                        null -> {}
                    }
                }
            }
        }
    }

    private fun showError(exception: Throwable) {
        LogHelper.logThrowable(LOG_TAG, exception)
        // Any error ends the flow like a success: the toast is shown, then finishWithResult closes
        // the activity.
        val toast = ToastUtils.makeIconToast(requireActivity(), R.string.photo_upload_failed, true)
        toast.show()
        finishWithResult()
    }

    private fun onUploadFinished() {
        finishWithResult()
    }

    private fun finishWithResult() {

        // requireContext and requireActivity throw IllegalStateException once the fragment is
        // detached; the catch logs it instead of crashing a late collector.
        try {
            // cleanup
            CameraFragment.clearOutputDirectory(requireContext())
            // The same result code is set whether the upload succeeded or failed.
            requireActivity().setResult(20003)
            requireActivity().finish()

        } catch (e: IllegalStateException) {
            LogHelper.logThrowable(LOG_TAG, e)
        }
    }

    /**
     * Every update, including a null one, replaces the stored location and logs a location-check
     * event before any pending submit runs.
     */
    private fun onLocationChanged(location: Location?) {
        currentLocation = location
        logLocationCheckResult()
        Log.d(LOG_TAG, "Location: $currentLocation")

        // Clearing the flag first means a later location update does not submit the same photo
        // again.
        if (submitSendPhoto) {
            submitSendPhoto = false
            submitPhoto()
        }
    }

    private fun showScreenCopy(screenCopy: ScreenCopy?) {
        // Each text is applied only when present, so missing fields keep the texts already in the
        // layout.
        screenCopy?.title?.let { binding.title.text = it }
        screenCopy?.subtitle?.let { binding.subtitle.text = it }
        screenCopy?.buttonPrimaryText?.let { binding.primaryButton.text = it }
    }

    private fun submitPhoto() {
        // These can be null when a pending submit is triggered by a null location update, and the
        // view model then receives null coordinates.
        val lat = currentLocation?.latitude
        val lng = currentLocation?.longitude
        // The resize runs synchronously on the calling thread before the upload call, with 720
        // passed as the resize argument.
        val fileToUpload
                = ImageUtils.resizeImageFile(File(args.filePath), 720)

        viewModel.uploadPhoto(runnerId, lat, lng, fileToUpload)
        // The analytics event carries the same coordinates that were sent with the upload, or
        // "null"-free missing values when they were null.
        logSendToCustomerEvent(lat, lng)
    }

    private fun logSendToCustomerEvent(lat: Double?, lng: Double?) {
        val analyticsData = Bundle().apply {
            putString("favor_id", viewModel.favorId)
            putString("lat", lat?.toString())
            putString("lng", lng?.toString())
        }

        firebaseAnalyticsPlatform.logEvent2(
            analyticsScreenId = getAnalyticsScreen(),
            analyticsElement = AnalyticsElement(
                AnalyticsElementId.SEND_TO_CUSTOMER_CTA,
                AnalyticsEventId.SEND_TO_CUSTOMER_PRESS),
            extraParameters = analyticsData)
    }

    private fun logBackPressEvent() {
        val analyticsData = Bundle().apply {
            putString("favor_id", viewModel.favorId)
        }

        firebaseAnalyticsPlatform.logEvent2(
            analyticsScreenId = AnalyticsScreenId.DELIVERY_PHOTO_VERIFY,
            analyticsElement = AnalyticsElement(
                AnalyticsElementId.NAVIGATION_BACK,
                AnalyticsEventId.BACK_ARROW_PRESS),
            extraParameters = analyticsData)
    }

    private fun showPhoto(file:File) {
        // fit() makes Picasso wait until photoImage has been measured, then centerCrop fills the
        // view while keeping the image's aspect ratio.
        Picasso.get()
            .load(file)
            .fit()
            .centerCrop()
            .into(binding.photoImage)
    }

    private fun setOverlayVisible(visible: Boolean) {
        if (visible) {
            binding.overlayLoader.showLoading("")
        } else {
            binding.overlayLoader.hide()
        }
    }

    fun logLocationCheckResult() {
        val bundle = Bundle()
        // The takeIf/let chain is non-null only when a real location is known, meaning not null
        // and not the CameraConstants.noLocation marker; let returns Unit, so the value is only a
        // marker. Example: with currentLocation null the expression is null, the lat, lng and
        // distance keys are absent, and location_request_succeeded is false.
        val locationWarningDistFromCustomer = (currentLocation != null && currentLocation != CameraConstants.noLocation).takeIf { it }?.let {
            val customerLocation = viewModel.currentFavor?.deliveryAddress?.toLocation()
            // Distance is measured between the runner's location and the favor's delivery address
            // taken from the view model.
            val distance = LocationWarningManager.distanceMeters(currentLocation?.toLatLng(), customerLocation?.toLatLng())
            bundle.putString("lat", "${currentLocation?.latitude}")
            bundle.putString("lng", "${currentLocation?.longitude}")
            bundle.putString("distance_from_customer", distance.toString())
        }
        bundle.putString("favor_id", viewModel.favorId)
        bundle.putBoolean("location_request_succeeded",
            (locationWarningDistFromCustomer != null))

        // Logged as a status update rather than a user action, since it fires on each location
        // change and not on a tap.
        firebaseAnalyticsPlatform.logEvent2(
            AnalyticsEventName.STATUS_UPDATE,
            AnalyticsScreenId.DELIVERY_PHOTO_VERIFY,
            AnalyticsElement(AnalyticsElementId.NA, AnalyticsEventId.PHOTO_LOCATION_CHECK_RESULT),
            bundle
        )
    }

    companion object {
        private const val LOG_TAG = "PhotoReviewFragment"
    }
}

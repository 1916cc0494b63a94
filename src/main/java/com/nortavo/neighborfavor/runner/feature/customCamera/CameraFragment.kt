/*
 * Shows a live camera viewfinder, saves one photo to a file in the app's private storage and then
 * moves to a photo review screen with that file's path. After the view is created, the fragment
 * binds views and click listeners, starts watching the shared view model's favor data and screen
 * text, creates a single-thread executor and the output folder, and posts camera setup until the
 * preview view is ready. Camera setup picks the back lens, or the front lens if there is no back
 * one, and binds preview and capture use cases to this fragment's lifecycle. The shutter writes a
 * timestamped JPEG on the executor, and success navigates on the UI thread. Load errors, a missing
 * camera or setup failures finish the host activity.
 */
package com.nortavo.neighborfavor.runner.feature.customCamera

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.coroutines.await
import com.nortavo.neighborfavor.runner.data.favor.api.model.ScreenCopy
import com.nortavo.neighborfavor.runner.extensions.setClickAction
import com.nortavo.neighborfavor.runner.extensions.setDebouncedClickListener
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsElement
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsElementId
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsEventId
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsScreenId
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CameraBinding
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The [CameraFragment] is a [Fragment] that manages the camera and the viewfinder.
 */
@AndroidEntryPoint
internal class CameraFragment : Hilt_CameraFragment() {

    /**
     * Dispatcher for the coroutine that runs camera setup. CameraX binding must happen on the main
     * thread.
     */
    @Inject
    internal lateinit var mainDispatcher: CoroutineDispatcher

    /**
     * Throws if read before onCreateView has set the backing field.
     */
    private val binding get() = _binding!!
    private var _binding: CameraBinding? = null
    /**
     * Scoped to the host activity, so the favor id and flows are shared with other fragments in
     * that activity.
     */
    private val viewModel: CameraViewModel by activityViewModels()

    private lateinit var cameraPreview: PreviewView
    private lateinit var flashButton: ImageButton
    private lateinit var cameraButton: ImageView

    /**
     * Runs the capture callbacks. Created in onViewCreated and shut down in onDestroyView.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Stays null until bindCameraUseCases runs. The shutter and the flash toggle only touch it
     * when it is non-null.
     */
    private var imageCapture: ImageCapture? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var preview: Preview? = null
    private var camera: Camera? = null
    /**
     * The default is overwritten by setUpCamera, which sets it before the use cases are built.
     */
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    /**
     * Kept here so the current choice is used when the capture use case is built, and is also
     * pushed to it on each toggle.
     */
    private var flashMode: Int = ImageCapture.FLASH_MODE_OFF

    /**
     * Set in onViewCreated before the camera can be bound, so takePhoto always finds it
     * initialised.
     */
    private lateinit var outputDirectory: File

    override fun getAnalyticsScreen(): AnalyticsScreenId =
        AnalyticsScreenId.DELIVERY_PHOTO_CAPTURE

    /**
     * Adds the favor id to the arguments this screen reports.
     */
    override val screenArguments: Bundle
        get() = Bundle().apply {
            putString("favor_id", viewModel.favorId)
        }

    /**
     * Checks whether the device has a front camera.
     */
    private fun hasFrontCamera(): Boolean = cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) == true

    /**
     * Checks whether the device has a back camera.
     */
    private fun hasBackCamera(): Boolean = cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) == true

    /**
     * Called from the capture callback on the executor thread, so navigation is posted to the UI
     * thread. The outer catch covers requireActivity throwing once the fragment is detached. The
     * inner catch covers the same failure later, when the posted block runs, and a missing
     * NavController.
     */
    private fun navigateToPhotoReview(filePath: String) {
        try {
            requireActivity().runOnUiThread {
                try {
                    requireActivity().findNavController(R.id.nav_host_fragment)
                        .navigate(CameraFragmentDirections.actionCameraToPhotoReview(filePath))
                } catch (e: IllegalStateException) {
                    LogHelper.logThrowable(TAG, e)
                }
            }
        } catch (e: IllegalStateException) {
            LogHelper.logThrowable(TAG, e)
        }
    }

    /**
     * Any failure to load favor data ends the whole flow: it logs the error, shows an error toast
     * and finishes the activity.
     */
    private fun handleError(throwable: Throwable) {
        LogHelper.logThrowable(TAG, throwable)
        ToastUtils.makeIconToast(requireActivity(), R.string.error, true).show()
        requireActivity().finish()
    }

    /**
     * A null copy, or a null title or subtitle, leaves the text already in the layout unchanged.
     */
    private fun bindScreenCopy(screenCopy: ScreenCopy?) {
        screenCopy?.title?.let {
            binding.title.text = it
        }
        screenCopy?.subtitle?.let {
            binding.subtitle.text = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Fills the backing field that the binding getter reads.
        _binding = CameraBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Shut down our background executor
        cameraExecutor.shutdown()
    }

    /**
     * Runs on every resume, so a permission revoked while the app was in the background sends the
     * user to the permissions screen on return.
     */
    override fun onResume() {
        super.onResume()

        if (!PermissionsFragment.hasAllPermissions(requireContext())) {
            requireActivity().findNavController(R.id.nav_host_fragment)
                .navigate(CameraFragmentDirections.actionCameraToPermissions())
        }
    }

    /**
     * Caches the bound views in lateinit fields. This must run before setUpClickListeners and
     * camera setup, which read them.
     */
    private fun bindViews() {
        cameraPreview = binding.cameraPreview
        flashButton = binding.flashButton
        cameraButton = binding.cameraButton
    }

    /**
     * Sends a camera-button press event with the favor id in its extra parameters.
     */
    private fun logCameraButtonPress() {
        val bundle = Bundle().apply {
            putString("favor_id", viewModel.favorId)
        }
        firebaseAnalyticsPlatform.logEvent2(
            analyticsScreenId = getAnalyticsScreen(),
            analyticsElement = AnalyticsElement(
                elementId = AnalyticsElementId.CAMERA_BUTTON,
                eventId = AnalyticsEventId.CAMERA_BUTTON_PRESS,
            ),
            extraParameters = bundle,
        )
    }

    private fun setUpClickListeners() {
        // A debounced listener reduces double presses. takePhoto also disables the button while a
        // capture is in flight.
        cameraButton.setDebouncedClickListener {
            logCameraButtonPress()
            takePhoto()
        }

        flashButton.setClickAction {
            // Only OFF and ON are ever assigned here, so the toggle alternates between them. Any
            // other value would leave the mode and the icon unchanged.
            when (flashMode) {
                ImageCapture.FLASH_MODE_OFF -> {
                    flashMode = ImageCapture.FLASH_MODE_ON
                    flashButton.setImageResource(R.drawable.ic_flash_on)
                }

                ImageCapture.FLASH_MODE_ON -> {
                    flashMode = ImageCapture.FLASH_MODE_OFF
                    flashButton.setImageResource(R.drawable.ic_flash_off)
                }
            }
            // If the camera is not bound yet, the new mode is only stored and is applied later by
            // bindCameraUseCases.
            imageCapture?.flashMode = flashMode
        }
    }

    private fun setLoaderVisible(show: Boolean) {
        if (show) {
            binding.overlayLoader.showLoading("")
        } else {
            binding.overlayLoader.hide()
        }
    }

    /**
     * May be called from the executor thread, as onError does. It checks attachment first and then
     * posts the toast to the UI thread. Toast failures are logged rather than thrown.
     */
    private fun showMessage(msg: String) {
        if (!isAdded || context == null) {
            LogHelper.logThrowable(TAG, IllegalStateException("CameraFragment not attached to activity"))
            return
        }

        activity?.runOnUiThread {
            try {
                Toast.makeText(
                    context,
                    msg,
                    Toast.LENGTH_LONG,
                ).show()
            } catch (e: RuntimeException) {
                LogHelper.logThrowable(TAG, e)
            }
        }
    }

    /**
     * Suspends until the provider future completes. It chooses a lens and then binds the use
     * cases. For example, a device that reports only a front camera gets LENS_FACING_FRONT. A
     * device with neither shows a message and finishes the activity.
     */
    private suspend fun setUpCamera() {
        cameraProvider = ProcessCameraProvider.getInstance(requireContext()).await()
        // If no provider is obtained, the activity is finished with the fixed result code.
        cameraProvider ?: run {
            showMessage(getString(R.string.cameramsg))
            finishWithResult()
            return
        }

        if (hasBackCamera()) {
            lensFacing = CameraSelector.LENS_FACING_BACK
        } else if (hasFrontCamera()) {
            lensFacing = CameraSelector.LENS_FACING_FRONT
        } else {
            showMessage(getString(R.string.no_camera_support_error))
            finishWithResult()
            return
        }

        // Build and bind the camera use cases
        bindCameraUseCases()
    }

    /**Declare and bind preview and capture use cases */
    private fun bindCameraUseCases() {

        // CameraSelector
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        // Preview
        preview = Preview.Builder().build()

        // ImageCapture
        imageCapture =
            ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setFlashMode(flashMode)
                .build()

        // Must unbind the use-cases before rebinding them
        cameraProvider?.unbindAll()

        // A variable number of use-cases can be passed here -
        // camera provides access to CameraControl & CameraInfo
        camera = cameraProvider?.bindToLifecycle(this, cameraSelector, preview, imageCapture)

        // Attach the viewfinder's surface provider to preview use case
        preview?.setSurfaceProvider(cameraPreview.surfaceProvider)
    }

    /**
     * Does nothing before the capture use case exists. Otherwise it disables the shutter until the
     * capture ends. Only onError re-enables it, because success navigates away. File names follow
     * the year-month-day-hour-minute-second-millisecond pattern plus .jpg. Locale.US keeps the
     * digits ASCII on any device locale.
     */
    private fun takePhoto() {


        // Get a stable reference of the modifiable image capture use case
        imageCapture?.let { imageCapture ->
            cameraButton.setClickable(false)

            // Create the file the photo is saved to
            val photoFile = File(
                outputDirectory,
                SimpleDateFormat(FILENAME_PATTERN, Locale.US).format(System.currentTimeMillis()) +
                        PHOTO_EXTENSION)
            // Debug log of the target path.
            Log.d(TAG, "Photo file to be saved at: ${photoFile.absolutePath}")

            // Tells CameraX to write the image straight to photoFile.
            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

            // Setup image capture listener which is triggered after photo has been taken
            imageCapture.takePicture(
                outputOptions,
                cameraExecutor,
                object : ImageCapture.OnImageSavedCallback {
                    // Runs on cameraExecutor. Re-enabling the button is posted to the UI thread so
                    // the user can try again.
                    override fun onError(exc: ImageCaptureException) {
                        showMessage("Capture error: ${exc.message}")
                        activity?.runOnUiThread { cameraButton.setClickable(true) }
                    }

                    // Passes the path of the file created above, which now holds the saved image.
                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        val filePath = photoFile.absolutePath
                        navigateToPhotoReview(filePath)
                    }
                })
        }
    }

    /**
     * Sets a fixed result code and finishes. If the fragment is already detached, requireActivity
     * throws and the error is only logged.
     */
    private fun finishWithResult() {
        try {
            requireActivity().setResult(20003)
            requireActivity().finish()
        } catch (e: IllegalStateException) {
            LogHelper.logThrowable("CameraFragment", e)
        }
    }

    /**
     * repeatOnLifecycle cancels collection on stop and restarts it on start, so onStart shows the
     * loader again after each return to the foreground. Success hides it. Both error kinds go to
     * handleError.
     */
    private fun observeCurrentFavorData() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.currentFavorDataResponse
                    .onStart {
                        setLoaderVisible(true)
                    }
                    .collect { state ->
                        when (state) {
                            is LoadState.SuccessState -> {
                                setLoaderVisible(false)
                            }

                            is LoadState.ErrorState -> {
                                handleError(state.error)
                            }

                            is LoadState.VndErrorState -> {
                                handleError(state.cause)
                            }

                            is LoadState.LoadingState -> {
                                setLoaderVisible(true)
                            }
                        }
                    }
            }
        }
    }

    /**
     * Re-applies screen text on every emission while the view is at least started.
     */
    private fun observeScreenCopyUpdates() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.cameraPreviewScreenCopy.collect { screenCopy ->
                    bindScreenCopy(screenCopy)
                }
            }
        }
    }

    /**
     * Views are bound before listeners, because the listeners use the lateinit fields. The
     * executor and output directory exist before setup is posted, and capture is impossible until
     * setup has built imageCapture.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        setUpClickListeners()
        observeScreenCopyUpdates()
        observeCurrentFavorData()

        // Initialize our background executor
        cameraExecutor = Executors.newSingleThreadExecutor()

        outputDirectory = getOutputDirectory(requireContext())

        // post delays setup until the preview view has been laid out. The coroutine uses the
        // fragment's lifecycleScope with the main dispatcher. An IllegalStateException during
        // setup, for example from requireContext after detaching, finishes the activity.
        cameraPreview.post {
            // Set up the camera and its use cases
            lifecycleScope.launch(mainDispatcher) {
                try {
                    setUpCamera()
                } catch (e: IllegalStateException) {
                    LogHelper.logThrowable(TAG, e)
                    finishWithResult()
                }
            }
        }
    }

    /**
     * Photos go into a fixed subfolder of the app's internal files directory.
     */
    companion object {
        private const val TAG = "CameraFragment"
        private const val DELIVERY_PHOTO_DIR = "delivery-photo"

        private const val FILENAME_PATTERN = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val PHOTO_EXTENSION = ".jpg"
        /**
         * Creates the folder when it is missing. The result of mkdirs is not checked, and the same
         * File is returned either way.
         */
        fun getOutputDirectory(context: Context): File {
            val mediaDir = File(context.applicationContext.filesDir, DELIVERY_PHOTO_DIR)
            return if (mediaDir.exists()) {
                mediaDir
            } else {
                mediaDir.mkdirs()
                mediaDir
            }
        }

        /**
         * Deletes the folder and every photo in it. The next call to getOutputDirectory creates
         * the folder again.
         */
        fun clearOutputDirectory(context: Context) {
            val directory = getOutputDirectory(context)
            directory.deleteRecursively()
        }
    }
}

/*
 * Shows a CameraX preview and saves a photo for each file that arrives on the CaptureEvents
 * stream, passing each result to onImageCapture. One effect binds the use case whenever the
 * preview view or lens changes, and keeps the resulting ImageCapture in state. Other effects keyed
 * on that state apply rotation and flash, and restart the capture collector after each rebind.
 * Captures run on a single-thread executor that is shut down when the composable leaves
 * composition.
 */
package app.camera2

import android.content.Context
import android.net.Uri
import android.view.Surface
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow.dropIfBusy
import java.util.concurrent.Executors

@Composable
fun Camera(
    shutter: CaptureEvents,
    onImageCapture: (Result<Uri>) -> Unit,
    modifier: Modifier = Modifier,
    rotation: Int = Surface.ROTATION_0,
    lensFacing: Int = CameraSelector.LENS_FACING_BACK,
    flashMode: Int = ImageCapture.FLASH_MODE_OFF
) {
    val context: Context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // This is null until the first bind finishes. Because it is state, the effects keyed on it
    // rerun when a rebind produces a new use case.
    var imageCapture: ImageCapture? by remember { mutableStateOf<ImageCapture?>(null) }
    val previewView = remember { PreviewView(context) }
    val cameraExecutor = remember { Executors.newSingleThreadExecutor() }
    DisposableEffect(cameraExecutor) {
        onDispose { cameraExecutor.shutdown() }
    }

    // Changing lensFacing rebinds the camera. Rotation is set here because the rotation effect may
    // have run before any use case existed.
    LaunchedEffect(previewView, lensFacing) {
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        imageCapture = context
            .bindImageCaptureUseCase(lifecycleOwner, cameraSelector, previewView)
            .apply { targetRotation = rotation }
    }

    // This updates rotation on the bound use case without rebinding the camera.
    LaunchedEffect(rotation) { imageCapture?.targetRotation = rotation }

    // The flash mode is applied to each newly bound use case and again whenever it changes.
    LaunchedEffect(imageCapture, flashMode) { imageCapture?.flashMode = flashMode }

    LaunchedEffect(imageCapture) {
        // Collection runs only while the lifecycle is at least STARTED, and restarts when
        // imageCapture changes.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            shutter.outputFiles
                .dropIfBusy()
                .collect { file ->
                    val outputFileOptions = ImageCapture.OutputFileOptions.Builder(file).build()
                    // If nothing is bound yet, the requested file is dropped and onImageCapture is
                    // not called.
                    imageCapture?.let { imageCapture ->
                        onImageCapture(
                            imageCapture
                                .takePicture(
                                    outputFileOptions = outputFileOptions,
                                    executor = cameraExecutor
                                )
                        )
                    }
                }
        }
    }

    AndroidView(
        factory = { previewView },
        modifier = modifier
    )
}

/*
 * Adapts CameraX callback APIs to coroutines. bindImageCaptureUseCase waits for the process camera
 * provider, then binds a preview drawing into the given view and a new image capture use case to
 * the lifecycle. It returns that capture use case for takePicture. takePicture turns the save
 * callback into a Result.
 */
package app.camera2

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.brivodor.delivery.shared.camera.NullImageUriException
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@SuppressLint("MissingPermission")
suspend fun Context.bindImageCaptureUseCase(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, previewView: PreviewView): ImageCapture {
    val preview = Preview.Builder().build().also {
        it.setSurfaceProvider(previewView.surfaceProvider)
    }

    val imageCapture = ImageCapture.Builder().build()

    return this
        .awaitCameraProvider()
        .also { cameraProvider ->
            cameraProvider.unbindAll()

            cameraProvider.bindToLifecycle(
                lifecycleOwner,
                cameraSelector,
                preview,
                imageCapture
            )
        }
        .let { return imageCapture }
}

private suspend fun Context.awaitCameraProvider(): ProcessCameraProvider =
    suspendCoroutine { continuation ->
        ProcessCameraProvider.getInstance(this)
            .also {
                it.addListener(
                    {
                        // The listener runs on the main executor only after the future completes,
                        // so get() returns without blocking.
                        continuation.resume(it.get())
                    },
                    ContextCompat.getMainExecutor(this),
                )
            }
    }

suspend fun ImageCapture.takePicture(
    outputFileOptions: ImageCapture.OutputFileOptions,
    executor: Executor
): Result<Uri> = suspendCoroutine { continuation ->
    takePicture(
        outputFileOptions,
        executor,
        object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                // A null saved URI is turned into a failure, so callers get either a URI or an
                // exception, never a null success.
                continuation.resume(
                    outputFileResults.savedUri
                        ?.let { Result.success(it) }
                        ?: Result.failure(NullImageUriException())
                )
            }

            override fun onError(exception: ImageCaptureException) {
                // Capture errors resume the coroutine with a failed Result rather than being
                // thrown to the awaiting caller.
                continuation.resume(Result.failure(exception))
            }
        })
}

package host

import android.graphics.Bitmap
import android.net.Uri
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import java.io.FileOutputStream
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The phone's camera as CameraX reaches it: one camera, the world-facing one. Robolectric's camera2 cameras can't
 * stand in: their characteristics carry no stream configuration map, without which CameraX's start refuses them,
 * and their capture sessions send no images. So CameraX starts with no camera2 camera, and its provider answers for
 * this one: it has it, and binds use cases to it.
 */
@Implements(ProcessCameraProvider::class)
class DeviceCameraProvider {
    @Implementation
    fun hasCamera(selector: CameraSelector): Boolean = selector.lensFacing == CameraSelector.LENS_FACING_BACK

    @Implementation
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera {
        require(hasCamera(selector)) { "Provided camera selector unable to resolve a camera for the given use case" }
        bindings++
        return Proxy.newProxyInstance(Camera::class.java.classLoader, arrayOf(Camera::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args[0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "DeviceCameraProvider camera"
                else -> throw UnsupportedOperationException(method.name)
            }
        } as Camera
    }

    companion object {
        /** How many times use cases were bound to the camera: a screen's capture takes pictures only once bound. */
        @Volatile
        @JvmStatic
        var bindings = 0
    }
}

/** The camera's picture for a capture to a file: a small JPEG written to the file asked for, then saved on the executor given. */
@Implements(ImageCapture::class)
class DeviceImageCapture {
    @Implementation
    fun takePicture(options: ImageCapture.OutputFileOptions, executor: Executor, callback: ImageCapture.OnImageSavedCallback) {
        val file = requireNotNull(options.file) { "only captures to a file are taken" }
        FileOutputStream(file).use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF336699.toInt()) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        executor.execute { callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file))) }
    }
}

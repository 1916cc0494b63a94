package framesource

import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture

/**
 * The camera as the engine drives it: settings are applied asynchronously, the future telling
 * whether they took.
 */
interface CameraProxy {
    fun applySettings(settings: CameraSource): NativeWrappedFuture
}

package framesource

import com.belritra.datacapture.core.internal.module.source.NativeCameraSettings

/**
 * Camera settings as the engine takes them.
 */
interface CameraSource {
    fun nativeSettings(): NativeCameraSettings
}

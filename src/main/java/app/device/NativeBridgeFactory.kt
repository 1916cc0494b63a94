/*
 * Converts native capture SDK objects into the types the app passes around. Frame data gets a
 * private adapter, context status becomes CaptureStatus, camera settings are read from a
 * CameraSource, and gesture listeners go to c_2's constructor. The object holds no state, so calls
 * can come in any order.
 */
package app.device

import app.capture.status.CaptureStatus
import com.belritra.datacapture.core.data.a_2
import com.belritra.datacapture.core.internal.module.source.NativeCameraSettings
import com.belritra.datacapture.core.internal.module.ui.NativeGestureListener
import com.belritra.datacapture.core.internal.module.ui.c_2
import com.belritra.datacapture.core.internal.sdk.common.NativeContextStatus
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import framesource.CameraSource

object NativeBridgeFactory {

    fun wrapFrameData(source: NativeFrameData): a_2 {
        return FrameDataWrapper(source)
    }

    fun wrapContextStatus(source: NativeContextStatus): CaptureStatus {
        return CaptureStatus(source)
    }

    fun extractCameraSettings(source: CameraSource): NativeCameraSettings {
        return source.nativeSettings()
    }

    fun wrapGestureListener(source: NativeGestureListener): c_2 {
        return c_2(source)
    }

    /**
     * Adapter whose equality and hash come only from the wrapped NativeFrameData, so two wrappers
     * around equal frame data compare equal.
     */
    private class FrameDataWrapper(private val frameData: NativeFrameData) : a_2 {
        override fun a(): NativeFrameData = frameData

        /**
         * Matches any a_2 whose a() returns equal frame data, not only other wrappers of this
         * class.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is a_2) return false
            return frameData == other.a()
        }

        override fun hashCode(): Int {
            return frameData.hashCode()
        }
    }
}

package com.belritra.datacapture.core.source

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import app.device.DeviceInfo
import framesource.AbstractFrameSource

/**
 * A device camera used as a frame source. Frames come from the camera capture session while it
 * is on; without a camera on the device there is no default camera.
 */
class Camera private constructor(
    val position: CameraPosition,
    private val cameraId: String,
) : AbstractFrameSource() {

    var settings: CameraSettings = CameraSettings()
        private set

    fun applySettings(settings: CameraSettings) {
        this.settings = settings
    }

    override fun onStateChanging(newState: FrameSourceState) {
    }

    companion object {
        /**
         * The world-facing camera, else the first camera, else null when the device has none.
         * Needs the application context that the layer's initializer stores in [DeviceInfo].
         */
        @JvmStatic
        fun getDefaultCamera(): Camera? {
            val manager = DeviceInfo.applicationContext.getSystemService(CameraManager::class.java)
                ?: return null
            val ids = manager.cameraIdList
            val worldFacing = ids.firstOrNull {
                manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) ==
                    CameraCharacteristics.LENS_FACING_BACK
            }
            return when {
                worldFacing != null -> Camera(CameraPosition.WORLD_FACING, worldFacing)
                ids.isNotEmpty() -> Camera(CameraPosition.UNSPECIFIED, ids[0])
                else -> null
            }
        }
    }
}

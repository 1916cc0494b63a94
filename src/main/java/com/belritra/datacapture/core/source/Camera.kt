package com.belritra.datacapture.core.source

import app.device.DeviceInfo
import com.belritra.datacapture.core.CameraFactory
import com.belritra.datacapture.core.internal.module.source.NativeCameraApi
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
         * The world-facing camera, else the first camera, else null when the device has none, as
         * the camera2 source lists them. Needs the application context that the layer's
         * initializer stores in [DeviceInfo].
         */
        @JvmStatic
        fun getDefaultCamera(): Camera? {
            val source = CameraFactory.createCamera(CameraFactory(0), NativeCameraApi.CAMERA2)
                ?: return null
            val ids = source.cameraIds()
            val worldFacing = ids.firstOrNull { source.position(it) == CameraPosition.WORLD_FACING }
            return when {
                worldFacing != null -> Camera(CameraPosition.WORLD_FACING, worldFacing)
                ids.isNotEmpty() -> Camera(CameraPosition.UNSPECIFIED, ids[0])
                else -> null
            }
        }
    }
}

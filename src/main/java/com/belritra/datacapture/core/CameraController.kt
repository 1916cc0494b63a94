package com.belritra.datacapture.core

import android.hardware.camera2.CameraDevice
import android.os.Handler

/**
 * Opens a camera2 camera through [opener] and keeps the device while it is open. Camera callbacks
 * arrive on [handler]'s thread.
 */
class CameraController(
    private val opener: CameraOpener,
    private val handler: Handler,
) {
    @Volatile
    var device: CameraDevice? = null
        private set

    @Volatile
    var isOpening: Boolean = false
        private set

    /** [completion] is told whether camera [cameraId] opened. */
    fun open(cameraId: String, completion: (Boolean) -> Unit) {
        isOpening = true
        opener.openCamera(handler, cameraId, CallbackBinding(this, completion))
    }

    fun close() {
        device?.close()
        device = null
    }

    companion object {
        fun setDevice(controller: CameraController, device: CameraDevice) {
            controller.device = device
        }

        fun resetDevice(controller: CameraController) {
            controller.device = null
        }

        fun finishOpening(controller: CameraController) {
            controller.isOpening = false
        }
    }
}

/*
 * Opens a Camera2 device by id, with state changes delivered through a CameraStateCallback on the
 * given handler, and turns open failures thrown during the call into a failed completion.
 */
package com.belritra.datacapture.core

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Handler

class CameraOpener(private val cameraManager: CameraManager) : BootstrapFactory {

    fun openCamera(
        handler: Handler,
        cameraId: String,
        callback: CallbackBinding
    ) {
        try {
            cameraManager.openCamera(
                cameraId,
                CameraStateCallback(callback),
                handler
            )
        } catch (e: CameraAccessException) {
            // All three failure types take the same path: clear the controller's device, end its
            // opening phase, then report false, so the controller is reset before completion runs.
            e.printStackTrace()
            CameraController.resetDevice(callback.controller)
            CameraController.finishOpening(callback.controller)
            callback.completion(false)
        } catch (e: SecurityException) {
            e.printStackTrace()
            CameraController.resetDevice(callback.controller)
            CameraController.finishOpening(callback.controller)
            callback.completion(false)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            CameraController.resetDevice(callback.controller)
            CameraController.finishOpening(callback.controller)
            callback.completion(false)
        }
    }
}

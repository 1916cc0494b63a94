package com.belritra.datacapture.core

import android.hardware.camera2.CameraDevice

/**
 * Tells the controller of one opening what became of its camera: opened, it keeps the device;
 * disconnected or failed, the device is closed and dropped. Either way the opening ends and its
 * completion is told.
 */
class CameraStateCallback(private val binding: CallbackBinding) : CameraDevice.StateCallback() {

    override fun onOpened(camera: CameraDevice) {
        CameraController.setDevice(binding.controller, camera)
        CameraController.finishOpening(binding.controller)
        binding.completion(true)
    }

    override fun onDisconnected(camera: CameraDevice) {
        lost(camera)
    }

    override fun onError(camera: CameraDevice, error: Int) {
        lost(camera)
    }

    private fun lost(camera: CameraDevice) {
        camera.close()
        CameraController.resetDevice(binding.controller)
        CameraController.finishOpening(binding.controller)
        binding.completion(false)
    }
}

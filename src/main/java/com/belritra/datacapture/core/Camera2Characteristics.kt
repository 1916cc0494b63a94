package com.belritra.datacapture.core

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

/**
 * The characteristics the camera manager reports, asked for on every call.
 */
class Camera2Characteristics private constructor(private val manager: CameraManager) :
    CameraCharacteristicsBase() {

    override fun get(cameraId: String): CameraCharacteristics =
        manager.getCameraCharacteristics(cameraId)

    companion object {
        @JvmStatic
        fun of(manager: CameraManager): CameraCharacteristicsBase = Camera2Characteristics(manager)
    }
}

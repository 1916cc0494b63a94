package com.belritra.datacapture.core

import android.hardware.camera2.CameraCharacteristics

/**
 * Gives a camera2 camera's characteristics by its id.
 */
abstract class CameraCharacteristicsBase {
    abstract fun get(cameraId: String): CameraCharacteristics
}

/*
 * Supplies CameraCharacteristics on demand as a function value, querying the CameraManager afresh
 * on each invoke for the device the provider currently returns.
 */
package com.belritra.datacapture.core

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

private class CameraCharacteristicsLoader(
    private val manager: CameraManager,
    private val source: CameraDeviceProvider
) : () -> CameraCharacteristics {

    override fun invoke(): CameraCharacteristics {
        // The provider's device must be a CameraDeviceInfo, or the cast throws.
        return manager.getCameraCharacteristics((source.device() as CameraDeviceInfo).cameraId())
    }
}

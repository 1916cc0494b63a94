package com.belritra.datacapture.core

import android.hardware.camera2.CameraCharacteristics

/**
 * A camera2 camera as its frames need it: its id, whether it faces the user, and the exposure
 * bias of one exposure-compensation step.
 */
class CameraInfo(private val cameraId: String, characteristics: CameraCharacteristics) :
    QuirkMarker, CameraDeviceInfo {

    val isFrontFacing: Boolean =
        characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT

    val exposureCompensationStep: Double =
        characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP)?.toDouble() ?: 0.0

    override fun cameraId(): String = cameraId
}

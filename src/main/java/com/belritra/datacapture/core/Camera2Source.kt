package com.belritra.datacapture.core

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import com.belritra.datacapture.core.source.CameraPosition

/**
 * The cameras of the camera2 API: the manager lists them, their characteristics tell which way
 * they face.
 */
class Camera2Source(
    private val manager: CameraManager,
    private val registry: CoreNativeTypeFactory,
    private val characteristics: CameraCharacteristicsBase,
) : CameraSource {

    override fun cameraIds(): List<String> = manager.cameraIdList.toList()

    override fun position(cameraId: String): CameraPosition =
        when (characteristics.get(cameraId).get(CameraCharacteristics.LENS_FACING)) {
            CameraCharacteristics.LENS_FACING_BACK -> CameraPosition.WORLD_FACING
            CameraCharacteristics.LENS_FACING_FRONT -> CameraPosition.USER_FACING
            else -> CameraPosition.UNSPECIFIED
        }
}

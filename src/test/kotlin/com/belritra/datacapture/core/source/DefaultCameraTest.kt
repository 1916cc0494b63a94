package com.belritra.datacapture.core.source

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import androidx.test.core.app.ApplicationProvider
import host.DeviceRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

/** The scanner's camera: the camera factory's camera2 source lists the device's cameras and the world-facing one is picked. */
@RunWith(DeviceRunner::class)
class DefaultCameraTest {
    private val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(CameraManager::class.java)!!

    private fun addCamera(id: String, facing: Int) {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing)
        shadowOf(manager).addCamera(id, characteristics)
    }

    @Test
    fun picksTheWorldFacingCamera() {
        addCamera("0", CameraCharacteristics.LENS_FACING_FRONT)
        addCamera("1", CameraCharacteristics.LENS_FACING_BACK)
        assertEquals(CameraPosition.WORLD_FACING, Camera.getDefaultCamera()?.position)
    }
}

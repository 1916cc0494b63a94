package com.belritra.datacapture.core

import android.content.Context
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import host.DeviceRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

/**
 * The layer's camera2 path opens the device's camera. (Robolectric's capture session
 * produces no images, so no frame follows.)
 */
@RunWith(DeviceRunner::class)
class CameraControllerTest {
    private val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(CameraManager::class.java)!!
    private val controller = CameraController(CameraOpener(manager), Handler(Looper.getMainLooper()))

    @Test
    fun opensTheDevicesCamera() {
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        val opened = mutableListOf<Boolean>()
        controller.open("0") { opened += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), opened)
        assertEquals("0", controller.device?.id)
        assertFalse(controller.isOpening)
    }

    /** A camera the device doesn't have fails at once: no device, the opening over, the completion told false. */
    @Test
    fun unknownCameraFails() {
        val opened = mutableListOf<Boolean>()
        controller.open("7") { opened += it }
        assertEquals(listOf(false), opened)
        assertNull(controller.device)
        assertFalse(controller.isOpening)
    }
}

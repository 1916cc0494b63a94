package com.nortavo.neighborfavor.runner.feature.customCamera

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import backend.BackendServer
import backend.BackendState
import backend.Shift
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroActivity
import com.nortavo.neighborfavor.runner.feature.favor.run
import host.AppDriver
import host.DeviceRunner
import host.home
import java.time.Instant
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.IntentForResult

/** The delivery photo that a leave-at-door favor asks for on the favor screen's way to the door. */
@RunWith(DeviceRunner::class)
class DeliveryPhotoTest {

    private val driver = AppDriver(state)

    /**
     * With the items in hand for a leave-at-door delivery and the phone near the address, the swipe passes
     * the location check and opens the delivery camera; its picture, reviewed and sent, reaches the backend with
     * where the phone is, and back on the favor screen the favor moves on to the door.
     */
    @Test
    fun deliveryPhotoIsTakenReviewedAndSent() {
        synchronized(state) {
            state.runners.getValue("501").shift = Shift("sh-photo", 11, "car", Instant.now(), 2f)
            // Left at the door of 600 Brazos St, some 280 m from where the phone is (downtown).
            state.favors.getValue("7001").apply { runnerId = "501"; acceptedAt = Instant.now(); stage = 2f }
        }
        driver.home()
        val screen = driver.open(Intent(driver.app, DranoTroActivity::class.java).putExtra(DranoTroActivity.KEY_FAVOR_ID, "7001")) as DranoTroActivity
        driver.run(8_000) { screen.advanceButton.isEnabled }
        screen.advanceButton.listener!!.onConfirmed()

        var started: IntentForResult? = null
        driver.run(10_000) {
            started = shadowOf(screen).nextStartedActivityForResult?.takeIf { it.intent.component?.className == CameraActivity::class.java.name }
            started != null
        }
        val opened = started ?: throw AssertionError("the delivery camera did not open")
        assertEquals(10003, opened.requestCode)
        val camera = driver.open(opened.intent) as CameraActivity
        driver.run(5_000) { camera.findViewById<View>(R.id.camera_button)?.isShown == true }
        camera.findViewById<View>(R.id.camera_button)!!.performClick()
        driver.run(5_000) { camera.findViewById<View>(R.id.primary_button)?.isShown == true }
        camera.findViewById<View>(R.id.primary_button)!!.performClick()
        driver.run(10_000) { camera.isFinishing }
        assertTrue("the camera stays open", camera.isFinishing)
        synchronized(state) {
            val favor = state.favors.getValue("7001")
            val image = state.images.getValue(favor.deliveryPhotos.single())
            val picture = BitmapFactory.decodeByteArray(image, 0, image.size)
            assertEquals(listOf(64, 48), listOf(picture.width, picture.height)) // the camera's picture
            assertEquals(30.2672 to -97.7431, favor.deliveryPhotoAt)
        }

        shadowOf(screen).receiveResult(opened.intent, shadowOf(camera).resultCode, null)
        driver.run(10_000) { synchronized(state) { state.favors.getValue("7001").stage == 2.5f } }
        assertEquals(2.5f, synchronized(state) { state.favors.getValue("7001").stage })
    }

    companion object {
        private val state = BackendState.load()
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = AppDriver.startBackend(state)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = AppDriver.stopBackend(backend)
    }
}

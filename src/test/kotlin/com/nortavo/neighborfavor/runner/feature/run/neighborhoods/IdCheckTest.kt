package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import backend.BackendServer
import com.jalrador.sdk2.inquiry.Inquiry
import com.jalrador.sdk2.inquiry.InquiryResponse
import com.jalrador.sdk2.inquiry.internal.InquiryActivity
import com.jalrador.sdk2.inquiry.internal.a_2
import com.jalrador.sdk2.inquiry.internal.network.InquiryServiceClient
import com.launchdarkly.sdk.android.LDClient
import com.nortavo.neighborfavor.runner.feature.flag.PersonaIdVerificationFlag
import com.nortavo.neighborfavor.runner.feature.run.RunScreens
import host.AppDriver
import host.DeviceRunner
import inquiryserver.InquiryServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The runner's ID check before clocking in: the runner's ID is not yet verified and the market asks for
 * it (the ID-verification flag served on), so going online on the run map's clock-in overlay asks the runner to
 * verify; the inquiry runs on the ID-verification screens against the inquiry server stand-in, and its result
 * comes back to the overlay's own result handling.
 */
@RunWith(DeviceRunner::class)
class IdCheckTest {
    private val screens = RunScreens(state)

    /** From the clock-in overlay through the inquiry (selfie, ID front, submit) to its result at the overlay. */
    @Test
    fun clockInAsksForTheIdCheckAndTheInquiryRunsToItsResult() {
        val (driver, home, request) = screens.startIdCheck()
        assertEquals(Inquiry.ACTION_START, request.action)

        val screen = Robolectric.buildActivity(InquiryActivity::class.java, Intent(request)).setup().get()
        driver.settle(10_000) { screen.runner.step.value == a_2.Step.Selfie }
        assertEquals(a_2.Step.Selfie, screen.runner.step.value)
        // The camera's frames: the runner's face, then the front of the ID card.
        screen.onCameraFrame(frame(480, 640, Color.rgb(200, 160, 140)))
        driver.settle(10_000) { screen.runner.step.value == a_2.Step.GovernmentIdFront }
        assertEquals(a_2.Step.GovernmentIdFront, screen.runner.step.value)
        screen.onCameraFrame(frame(1011, 638, Color.rgb(220, 220, 240)))
        driver.settle(10_000) { screen.isFinishing }

        val inquiry = inquiryServer.inquiries.getValue("inq_501_1")
        assertEquals(setOf("selfie", "government_id_front"), inquiry.images.keys)
        assertEquals("passed", inquiry.status)
        val result = shadowOf(screen)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(InquiryResponse.Complete("inq_501_1"), Inquiry.Contract().parseResult(result.resultCode, result.resultIntent))

        // The result reaches the overlay's launcher: a complete inquiry shows no error, and the runner is not clocked in.
        val before = ShadowDialog.getShownDialogs().size
        shadowOf(home).receiveResult(request, result.resultCode, result.resultIntent)
        driver.settle(2_000)
        assertEquals(before, ShadowDialog.getShownDialogs().size)
        assertFalse(screens.dialogTexts().contains(home.getString(2132018888)))
        assertNull(state.runners.getValue("501").shift)
    }

    private fun frame(width: Int, height: Int, color: Int) =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    companion object {
        /** The seed, with the Austin runner's ID not yet verified. */
        private val state = RunScreens.seed().apply { runners.getValue("501").credentials["id_verification"] = "NOT_STARTED" }
        private lateinit var backend: BackendServer
        private val inquiryServer = InquiryServer()

        @BeforeClass @JvmStatic fun start() {
            backend = AppDriver.startBackend(state)
            inquiryServer.start()
            System.setProperty(InquiryServiceClient.PROPERTY_URL, inquiryServer.baseUrl)
            System.setProperty(LDClient.SERVED_FLAGS, """{"${PersonaIdVerificationFlag.key}": true}""")
        }

        @AfterClass @JvmStatic fun stop() {
            System.clearProperty(LDClient.SERVED_FLAGS)
            System.clearProperty(InquiryServiceClient.PROPERTY_URL)
            inquiryServer.stop()
            AppDriver.stopBackend(backend)
        }
    }
}

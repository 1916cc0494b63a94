package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import android.content.Intent
import backend.BackendServer
import com.jalrador.sdk2.inquiry.Inquiry
import com.jalrador.sdk2.inquiry.InquiryResponse
import com.jalrador.sdk2.inquiry.internal.InquiryActivity
import com.jalrador.sdk2.inquiry.internal.network.InquiryServiceClient
import com.launchdarkly.sdk.android.LDClient
import com.nortavo.neighborfavor.runner.feature.flag.PersonaIdVerificationFlag
import com.nortavo.neighborfavor.runner.feature.run.RunScreens
import host.AppDriver
import host.DeviceRunner
import inquiryserver.InquiryServer
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The ID check's error path, set up as IdCheckTest (the runner's ID not yet verified, the ID-verification flag served on):
 * an inquiry that can't reach its server ends with an error, which the clock-in overlay's result handling shows.
 * Its own class, so that the app starts in a fresh process.
 */
@RunWith(DeviceRunner::class)
class IdCheckErrorTest {
    private val screens = RunScreens(state)

    /** The inquiry server can't be reached: the inquiry ends with an error, and the overlay shows its inquiry error. */
    @Test
    fun unreachableInquiryServerEndsInTheOverlaysInquiryError() {
        val (driver, home, request) = screens.startIdCheck()
        System.setProperty(InquiryServiceClient.PROPERTY_URL, "http://127.0.0.1:${closedPort()}/")
        try {
            val screen = Robolectric.buildActivity(InquiryActivity::class.java, Intent(request)).setup().get()
            driver.settle(10_000) { screen.isFinishing }
            val result = shadowOf(screen)
            assertTrue(Inquiry.Contract().parseResult(result.resultCode, result.resultIntent) is InquiryResponse.Error)

            shadowOf(home).receiveResult(request, result.resultCode, result.resultIntent)
            driver.settle(5_000) { screens.dialogTexts().contains(home.getString(2132018888)) }
            assertTrue(screens.dialogTexts().toString(), screens.dialogTexts().contains(home.getString(2132018888)))
        } finally {
            System.setProperty(InquiryServiceClient.PROPERTY_URL, inquiryServer.baseUrl)
        }
    }

    private fun closedPort() = java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }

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

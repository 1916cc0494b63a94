package com.nortavo.neighborfavor.runner.mvp.presenter

import android.content.Intent
import android.view.View
import backend.BackendServer
import backend.BackendState
import com.google.gson.JsonParser
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.mvp.view.ApplicantActivity
import com.nortavo.neighborfavor.runner.mvp.view.SplashScreenActivity
import host.AppDriver
import host.DeviceRunner
import host.findText
import start.Screens
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(DeviceRunner::class)
class SplashUpdateTest {

    /**
     * When the version check answers with a blocking app-update warning, the splash screen stops on the
     * update announcement, and its button sends the runner to the store.
     */
    @Test
    fun forcedUpdateStopsStartAtStoreLink() {
        val version = state.seed.getAsJsonObject("app_version")
        version.add("warning", JsonParser.parseString(
            """{"id":"app-update","blocking":true,"announcement":{"title":"Update required",
               "description":"This version is no longer supported.","actions":[{"title":"Update now"}]}}"""))
        try {
            val driver = AppDriver(state).device()
            driver.signIn("runner@example.com", "secret12")
            val splash = driver.next() as SplashScreenActivity
            driver.settle { ShadowDialog.getLatestDialog()?.isShowing == true }

            val shown = Screens.texts(ShadowDialog.getLatestDialog().window!!.decorView)
            assertTrue(shown.toString(), "Update required" in shown && "This version is no longer supported." in shown)
            findText(ShadowDialog.getLatestDialog().window!!.decorView, "Update now")!!.performClick()
            driver.settle { splash.isFinishing }

            val store = driver.nextIntent()
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertTrue(store.dataString, store.dataString!!.startsWith("market://details?id="))
            assertTrue("the start does not go on past the update", splash.isFinishing)
        } finally {
            version.remove("warning")
        }
    }

    /** An applicant lands on the applicant screen; "complete" opens the onboarding portal the backend names. */
    @Test
    fun applicantOpensOnboardingPortal() {
        state.runners.getValue("502").seed.addProperty("mfa", false) // the login code has its own test (LoginMfaTest)
        val driver = AppDriver(state).device()
        driver.signIn("newrunner@example.com", "secret34")
        driver.next()
        val applicant = driver.next() as ApplicantActivity

        applicant.findViewById<View>(R.id.applicant_complete)!!.performClick()
        val portal = driver.nextIntent()
        assertEquals(Intent.ACTION_VIEW, portal.action)
        assertEquals("http://127.0.0.1:${backend.port}/onboarding/502?step=documents", portal.dataString)
    }

    companion object {
        private val state = BackendState.load()
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic fun start() { backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stop() = AppDriver.stopBackend(backend)
    }
}

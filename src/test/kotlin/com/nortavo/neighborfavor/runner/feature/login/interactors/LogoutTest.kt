package com.nortavo.neighborfavor.runner.feature.login.interactors

import android.content.Intent
import android.view.View
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.LoginActivity
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import com.nortavo.neighborfavor.runner.mvp.view.ApplicantActivity
import host.AppDriver
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Job 9: logging out ends the session on the backend and in the app, by hand or when the backend answers 401. */
@RunWith(DeviceRunner::class)
class LogoutTest {

    @Test
    fun logoutButtonEndsSession() {
        state.runners.getValue("502").seed.addProperty("mfa", false) // the login code has its own test (LoginMfaTest)
        val driver = AppDriver(state).device()
        driver.signIn("newrunner@example.com", "secret34")
        driver.next()
        val applicant = driver.next() as ApplicantActivity
        assertTrue(state.tokens.containsValue("502"))

        applicant.findViewById<View>(R.id.applicant_logout)!!.performClick()
        val login = driver.nextIntent()

        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertFalse("the backend session is gone", state.tokens.containsValue("502"))
        assertFalse(driver.app.isLoggedInInteractor.isLoggedIn())
    }

    @Test
    fun unauthorizedAnswerLogsOutAndRestarts() {
        val driver = AppDriver(state).device()
        driver.signIn("runner@example.com", "secret12")
        state.tokens.values.removeIf { it == "501" }

        driver.next()
        var launch: Intent? = null
        driver.settle(8_000) {
            generateSequence { shadowOf(driver.app).nextStartedActivity }
                .firstOrNull { it.component?.className == LaunchActivity::class.java.name }?.also { launch = it } != null
        }
        assertNotNull("the app restarts into LaunchActivity", launch)
        assertFalse(driver.app.isLoggedInInteractor.isLoggedIn())
        assertTrue(driver.app.sharedPreferences.getBoolean("unauthorized_response_key", false))
    }

    companion object {
        private val state = BackendState.load()
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic fun start() { backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stop() = AppDriver.stopBackend(backend)
    }
}

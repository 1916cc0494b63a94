package com.nortavo.neighborfavor.runner.feature.login.interactors

import android.app.Activity
import android.view.View
import backend.BackendServer
import backend.BackendState
import com.google.android.material.navigation.NavigationView
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.LoginActivity
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import com.nortavo.neighborfavor.runner.feature.NavigationActivity
import com.nortavo.neighborfavor.runner.mvp.view.SplashScreenActivity
import host.AppDriver
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * Logging out ends the session in the app, by hand or when the backend answers 401. The app clears its
 * own data first and then tells the server, by then without its token (the order LogoutInteractor keeps).
 */
@RunWith(DeviceRunner::class)
class LogoutTest {

    @Test
    fun logoutInSettingsEndsSession() {
        val driver = AppDriver(state).device()
        driver.signIn("runner@example.com", "secret12")
        var screen: Activity = driver.next()
        while (screen !is NavigationActivity) screen = driver.next()
        assertTrue(state.tokens.containsValue("501"))

        screen.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(R.id.nav_settings, 0)
        driver.settle { screen.findViewById<View>(R.id.logout_button) != null }
        screen.findViewById<View>(R.id.logout_button)!!.performClick()

        assertEquals(LoginActivity::class.java.name, driver.nextIntent().component!!.className)
        assertFalse(driver.app.isLoggedInInteractor.isLoggedIn())
    }

    /**
     * A 401 logs the runner out here; the app restarts only when the server's logout succeeds, which it can't.
     * The splash then goes on or back to login, depending on whether the session ended before it checked it.
     */
    @Test
    fun unauthorizedAnswerLogsOut() {
        val driver = AppDriver(state).device()
        driver.signIn("runner@example.com", "secret12")
        state.tokens.values.removeIf { it == "501" }

        driver.next() as SplashScreenActivity
        driver.settle(8_000) { !driver.app.isLoggedInInteractor.isLoggedIn() }
        driver.settle(1_000)

        assertFalse(driver.app.isLoggedInInteractor.isLoggedIn())
        assertTrue(driver.app.sharedPreferences.getBoolean("unauthorized_response_key", false))
        val started = generateSequence { shadowOf(driver.app).nextStartedActivity }.map { it.component?.className }
        assertFalse("the app restarts", LaunchActivity::class.java.name in started.toList())
    }

    companion object {
        private val state = BackendState.load()
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic fun start() { backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stop() = AppDriver.stopBackend(backend)
    }
}

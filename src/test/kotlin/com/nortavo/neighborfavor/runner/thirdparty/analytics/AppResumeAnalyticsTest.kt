package com.nortavo.neighborfavor.runner.thirdparty.analytics

import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.LoginActivity
import host.AppDriver
import host.DeviceRunner
import host.frames
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The app's foreground and background events in Firebase Analytics (its own class: the process lifecycle is one per process). */
@RunWith(DeviceRunner::class)
class AppResumeAnalyticsTest {

    /** Sent to the background and back, the app logs app__closed for the screen last stopped and app__opened as a resume; the screen shown again is in the same session. */
    @Test
    fun backgroundAndBackIsAResumeInTheSameSession() {
        val driver = AppDriver(state).device()
        val firebase = FirebaseEvents(driver)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        driver.frames(5_000) { firebase.shown("log_in").size == 1 }
        login.pause().stop()
        driver.frames(5_000) { firebase.logged("app__closed").isNotEmpty() }
        login.start().resume()
        driver.frames(5_000) { firebase.shown("log_in").size == 2 && firebase.logged("app__opened").size == 2 }
        assertEquals(listOf("log_in"), firebase.logged("app__closed").map { it.getString("screen_id") })
        assertEquals(listOf("cold-launch", "resume"), firebase.logged("app__opened").map { it.getString("context") })
        val (first, again) = firebase.shown("log_in")
        assertEquals(first.getString("session_id"), again.getString("session_id"))
    }

    companion object {
        lateinit var state: BackendState
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { state = BackendState.load(); backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stopBackend() = AppDriver.stopBackend(backend)
    }
}

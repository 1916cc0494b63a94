package com.nortavo.neighborfavor.runner.thirdparty.analytics

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import backend.BackendServer
import backend.BackendState
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.LoginActivity
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import host.AppDriver
import host.DeviceRunner
import host.frames
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * What Firebase Analytics logs, read where the measurement SDK hands each logged event to its listeners. INTERNET and
 * ACCESS_NETWORK_STATE are granted at install on a device; without them measurement is off. The SDK reads them again
 * once a second has passed, so the clock moves on.
 */
internal class FirebaseEvents(driver: AppDriver) {
    private val events = CopyOnWriteArrayList<Pair<String, Bundle>>()

    init {
        shadowOf(driver.app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        AppMeasurementSdk.getInstance(driver.app).registerOnMeasurementEventListener { _, name, params, _ -> events += name to params }
    }

    fun logged(name: String) = events.filter { it.first == name }.map { it.second }

    fun shown(screenId: String) = logged("screen__shown").filter { it.getString("screen_id") == screenId }
}

/** What the app tracks at start reaches Firebase Analytics. */
@RunWith(DeviceRunner::class)
class AnalyticsTest {

    /** At start the app's foreground event and the login screen's screen event reach Firebase Analytics; the splash screen, which has no analytics screen id, sends no screen event. */
    @Test
    fun startEventsReachFirebaseAnalytics() {
        val driver = AppDriver(state).device()
        val firebase = FirebaseEvents(driver)
        var screen = driver.open(Intent(driver.app, LaunchActivity::class.java))
        while (screen !is LoginActivity) screen = driver.next()
        driver.frames(5_000) { firebase.shown("log_in").isNotEmpty() }
        assertEquals(listOf("cold-launch"), firebase.logged("app__opened").map { it.getString("context") })
        assertEquals(1, firebase.shown("log_in").size)
        assertEquals(0, firebase.shown("launch").size)
    }

    companion object {
        lateinit var state: BackendState
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { state = BackendState.load(); backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stopBackend() = AppDriver.stopBackend(backend)
    }
}

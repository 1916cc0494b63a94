package com.alvotia

import android.app.Activity
import android.app.ActivityManager
import android.os.Process
import app.flow.AppScope
import backend.BackendServer
import backend.BackendState
import com.alvotia.core.SdkInitializer
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.nortavo.neighborfavor.runner.fraud.AlvotiaFlag
import com.nortavo.neighborfavor.runner.fraud.AlvotiaInitializer
import com.nortavo.neighborfavor.runner.fraud.TrackFraudPreventionEventUseCase
import com.nortavo.neighborfavor.runner.fraud.trackLogin
import feature.flags.FlagStore
import host.AppDriver
import host.DeviceRunner
import host.home
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import riskserver.RiskServer
import session.UserSessionProvider
import java.net.ServerSocket

/**
 * The layer's start runs its user session manager, which follows the app's
 * screens; each batch of events goes up with the app's state that the session manager then reports.
 */
@RunWith(DeviceRunner::class)
class SessionStateTest {
    private val driver = AppDriver(state)
    private val app get() = driver.app

    private inline fun <reified T> AlvotiaInitializer.field(name: String): T =
        AlvotiaInitializer::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

    @Test
    fun uploadsCarryTheAppStateOfTheSessionManager() {
        driver.home()
        val initializer = app.featureInitializers.filterIsInstance<AlvotiaInitializer>().single()
        val flags = initializer.field<FlagStore>("featureFlagManager")
        LDClient.get().identify(LDContext.builder("runner").set(AlvotiaFlag.key, true).build())
        flags.refresh()
        initializer.initialize()
        driver.settle(20_000) { SdkInitializer.isInitialized() }
        val track = TrackFraudPreventionEventUseCase(
            initializer.field<AppScope>("appScope"),
            initializer.field<UserSessionProvider>("userSessionProvider"),
            flags,
        )

        val server = RiskServer(riskPort).start()
        try {
            // A screen the layer sees start: the app is in the foreground.
            val screen = Robolectric.buildActivity(Activity::class.java).setup()
            track.trackLogin(success = true)
            driver.settle(30_000) { server.received.size == 1 }
            // The screen stops, with no other started, and the system ranks the process as cached: the app is in
            // the background.
            screen.pause().stop()
            shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(
                listOf(ActivityManager.RunningAppProcessInfo(app.packageName, Process.myPid(), null).apply {
                    importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
                })
            )
            driver.settle(1_000)
            track.trackLogin(success = false)
            driver.settle(30_000) { server.received.size == 2 }

            val states = server.received.map { upload -> upload.headers.values.flatten().filter { it == "FOREGROUND" || it == "BACKGROUND" } }
            assertEquals(listOf(listOf("FOREGROUND"), listOf("BACKGROUND")), states)
        } finally {
            server.stop()
        }
    }

    companion object {
        lateinit var state: BackendState
        private lateinit var backend: BackendServer
        private val riskPort = ServerSocket(0).use { it.localPort }

        @BeforeClass @JvmStatic fun start() {
            state = BackendState.load()
            backend = AppDriver.startBackend(state)
            System.setProperty("alvotia.api.url", "http://127.0.0.1:$riskPort/")
        }

        @AfterClass @JvmStatic fun stop() {
            AppDriver.stopBackend(backend)
            System.clearProperty("alvotia.api.url")
        }
    }
}

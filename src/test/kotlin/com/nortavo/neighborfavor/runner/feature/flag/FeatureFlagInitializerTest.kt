package com.nortavo.neighborfavor.runner.feature.flag

import backend.BackendServer
import backend.BackendState
import com.launchdarkly.sdk.android.LDClient
import host.AppDriver
import host.DeviceRunner
import host.frames
import host.home
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(DeviceRunner::class)
class FeatureFlagInitializerTest {

    /**
     * The flags the app started with for nobody are evaluated again for the runner who signs in and
     * the market they run in (FavorApp's refreshFeatureFlags on the user and market of the session).
     */
    @Test
    fun flagsFollowTheSignedInRunnerAndMarket() {
        val driver = AppDriver(state)
        driver.home()
        driver.frames(5_000) { LDClient.get().context?.key == "501" }

        val context = LDClient.get().context!!
        assertEquals("501", context.key)
        assertFalse(context.isAnonymous)
        assertEquals("1", context.getValue("marketId").stringValue())
        assertEquals("android_runner", context.getValue("platform").stringValue())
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

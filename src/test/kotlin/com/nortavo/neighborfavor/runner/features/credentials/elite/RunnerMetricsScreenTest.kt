package com.nortavo.neighborfavor.runner.features.credentials.elite

import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import host.composeTexts
import host.drawer
import host.home
import host.shown
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerMetricsFragment
import host.AppDriver
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The elite-runner metrics the drawer opens. */
@RunWith(DeviceRunner::class)
class RunnerMetricsScreenTest {

    /** The drawer's Elite shows the runner's metrics from the backend, not the load error. */
    @Test
    fun eliteShowsMetrics() {
        val driver = AppDriver(state)
        val home = driver.home()
        home.drawer(R.id.nav_elite_runner)
        val root = home.window.decorView
        driver.settle(10_000) { composeTexts(root).size > 4 }
        assertTrue(home.shown is RunnerMetricsFragment)
        assertFalse("metrics failed to load", "Tap to retry" in composeTexts(root))
        // the seed's runner has the stand-in's default rating, 5.0
        assertTrue(composeTexts(root).containsAll(listOf("Acceptance rate", "Completion rate", "Runner rating", "5.0")))
    }

    companion object {
        lateinit var state: BackendState
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { state = BackendState.load(); backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stopBackend() = AppDriver.stopBackend(backend)
    }
}

package com.nortavo.neighborfavor.runner.services.location

import backend.BackendServer
import backend.BackendState
import backend.Shift
import com.google.android.gms.location.Priority
import com.launchdarkly.sdk.android.LDClient
import host.AppDriver
import host.DeviceLocation
import host.DeviceRunner
import host.home
import java.time.Instant
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** High-precision location while a favor is on its way to the door. */
@RunWith(DeviceRunner::class)
class HighPrecisionLocationTest {

    /**
     * Clocked in and carrying favor 7003 out of the store, some 4 km from its delivery address, with the
     * location settings flag giving bands of 1, 5 and 10 km: the app asks the fused provider for high-accuracy
     * updates at the distance of the tightest band that covers the distance, the 5 km one.
     */
    @Test
    fun favorWithinABandAsksForHighAccuracyUpdatesAtTheBandsDistance() {
        synchronized(state) {
            state.runners.getValue("501").shift = Shift("sh-hp", 11, "car", Instant.now(), 2f)
            state.favors.getValue("7003").apply { runnerId = "501"; acceptedAt = Instant.now(); stage = 2f }
        }
        val driver = AppDriver(state)
        driver.home()
        // Besides the app's usual updates at the flag's defaults (50 m, 5 s).
        val banded = { DeviceLocation.requests.filter { it.minUpdateDistanceMeters != 50f } }
        driver.settle(15_000) { banded().isNotEmpty() }
        assertEquals(listOf(5f), banded().map { it.minUpdateDistanceMeters })
        assertEquals(Priority.PRIORITY_HIGH_ACCURACY, banded().single().priority)
    }

    companion object {
        private val state = BackendState.load()
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic fun start() {
            backend = AppDriver.startBackend(state)
            System.setProperty(LDClient.SERVED_FLAGS, """{"${LocationFeatureFlag.RunnerPositionUpdateFrequencyFlag.key}": {
                "default_distance_radius_meters": 50, "default_fastest_update_interval_in_s": 5, "distance_bands": [
                {"remaining_distance_meters": 1000, "distance_radius_meters": 2, "fastest_update_interval_in_s": 1},
                {"remaining_distance_meters": 5000, "distance_radius_meters": 5, "fastest_update_interval_in_s": 2},
                {"remaining_distance_meters": 10000, "distance_radius_meters": 10, "fastest_update_interval_in_s": 3}]}}""")
        }

        @AfterClass @JvmStatic fun stop() {
            System.clearProperty(LDClient.SERVED_FLAGS)
            AppDriver.stopBackend(backend)
        }
    }
}

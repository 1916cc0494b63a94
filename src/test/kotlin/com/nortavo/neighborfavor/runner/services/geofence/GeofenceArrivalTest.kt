package com.nortavo.neighborfavor.runner.services.geofence

import android.content.Intent
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import backend.BackendServer
import backend.BackendState
import com.google.android.gms.location.Geofence
import host.AppDriver
import host.DeviceJobScheduler
import host.DeviceRunner
import host.home
import java.time.Instant
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The geofence events Play services' geofencing sends to the app's receiver. */
@RunWith(DeviceRunner::class)
class GeofenceArrivalTest {

    private val driver = AppDriver(state)

    /**
     * The runner's phone enters a held favor's geofence (its request id the favor's callback URL): the
     * receiver hands the event to the job service, which posts where the phone was to the callback.
     */
    @Test
    fun enteringGeofencePostsToCallback() {
        val favor = synchronized(state) {
            state.favors.getValue("7001").apply { runnerId = "501"; acceptedAt = Instant.now(); stage = 1f }
        }
        driver.home()
        val geofence = Geofence.Builder().setRequestId("${backend.baseUrl}favors/7001/geofence")
            .setCircularRegion(30.2672, -97.7431, 100f).setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build()
        val parcel = Parcel.obtain().apply { (geofence as Parcelable).writeToParcel(this, 0) }
        driver.app.sendBroadcast(Intent(driver.app, GeofenceBroadcastReceiver::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(parcel.marshall()))
            .putExtra("com.google.android.location.intent.extra.triggering_location",
                Location("fused").apply { latitude = 30.2671; longitude = -97.7432 }))
        driver.settle(1_000) { DeviceJobScheduler.enqueued.isNotEmpty() }
        driver.runJobs()
        driver.settle(5_000) { synchronized(state) { favor.geofenceArrival != null } }
        synchronized(state) { assertEquals(30.2671 to -97.7432, favor.geofenceArrival) }
    }

    companion object {
        private val state = BackendState.load()
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic fun start() { backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stop() = AppDriver.stopBackend(backend)
    }
}

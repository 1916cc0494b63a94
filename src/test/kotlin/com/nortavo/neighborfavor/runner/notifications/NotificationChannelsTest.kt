package com.nortavo.neighborfavor.runner.notifications

import android.app.NotificationManager
import android.content.Intent
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import host.AppDriver
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The notification channels the app sets up as it starts. */
@RunWith(DeviceRunner::class)
class NotificationChannelsTest {
    private val driver = AppDriver(state).device()

    /**
     * Once the app has started, the phone lists its five channels under their names, the location
     * service's one at low importance and the tip one with a silent (all-zero) vibration pattern; the retired channel ids are gone.
     */
    @Test
    fun startCreatesTheAppsChannels() {
        driver.open(Intent(driver.app, LaunchActivity::class.java))
        val channels = driver.app.getSystemService(NotificationManager::class.java)!!.notificationChannels.associateBy { it.id }
        val types = listOf(NotificationChannelType.FavorChannel, NotificationChannelType.ActiveOrderUpdates,
            NotificationChannelType.InAppChat, NotificationChannelType.LocationService, NotificationChannelType.Earnings)
        assertEquals(types.map { it.id }.toSet(), channels.keys)
        for (type in types) assertEquals(driver.app.getString(type.titleResId), channels.getValue(type.id).name.toString())
        assertEquals(NotificationManager.IMPORTANCE_LOW, channels.getValue("Favor_Channel_Location_v2").importance)
        assertTrue(channels.getValue("Tipped").vibrationPattern.all { it == 0L })
    }

    companion object {
        private lateinit var backend: BackendServer
        private val state = BackendState.load()

        @BeforeClass @JvmStatic
        fun startBackend() { backend = AppDriver.startBackend(state) }

        @AfterClass @JvmStatic
        fun stopBackend() = AppDriver.stopBackend(backend)
    }
}

package com.nortavo.neighborfavor.runner.notifications

import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonArray
import com.nortavo.neighborfavor.runner.feature.run.RunScreens
import host.AppDriver
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The market-close push, handled from the location that the app's location service keeps while the runner runs. */
@RunWith(DeviceRunner::class)
class MarketClosePushTest {
    private val screens = RunScreens(state)

    /** Clocked in, the market closes; its push makes the app fetch the market at the runner's location again. */
    @Test
    fun marketClosePushRefreshesTheMarket() {
        val runner = state.runners.getValue("501")
        val (driver, home) = screens.signInToHome()
        val map = screens.mapReady(driver, home)
        screens.goOnlineButton(driver, home, map, 11).performClick()
        driver.settle(10_000) { runner.shift != null }
        // The location service posts the runner's stored fix once clocked in (and the app reloads its bootstrap);
        // the runner then stands still, so nothing else fetches the market.
        synchronized(state) { runner.lat = null }
        driver.settle(40_000) { synchronized(state) { runner.lat != null } }
        driver.settle(2_000)
        val markets = map.neighborhoodViewModel.marketRepository
        assertTrue("not clocked in in an open market", runner.shift != null && runner.lat != null && markets.currentMarket!!.isOpen)

        synchronized(state) { state.market("1")!!.add("open_hours", JsonArray()) }
        Robolectric.buildService(PushNotificationListenerService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("x@fcm.googleapis.com").setData(mapOf("type" to "market-close")).build())
        driver.settle(10_000) { markets.currentMarket?.isOpen == false }
        assertFalse("market not fetched again", markets.currentMarket!!.isOpen)
    }

    companion object {
        private val state = RunScreens.seed()
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic fun start() { backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stop() = AppDriver.stopBackend(backend)
    }
}

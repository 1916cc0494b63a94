package com.nortavo.neighborfavor.runner.mvp.model.managers

import app.lifeline.ChannelSubscriber
import app.lifeline.ChannelUnsubscriptionDelayConfig
import app.lifeline.RealtimeMessage
import app.pusher.PusherFactory
import backend.BackendServer
import com.launchdarkly.sdk.android.LDClient
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.base.FavorApp
import com.nortavo.neighborfavor.runner.feature.run.RunScreens
import com.nortavo.neighborfavor.runner.thirdparty.analytics.FirebaseEvents
import host.AppDriver
import host.DeviceRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import realtimeserver.RealtimeServer
import java.time.Instant
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Provider
import kotlin.time.Duration.Companion.milliseconds

/**
 * With the running-subscription and heartbeat flags served on, clocking in subscribes the runner's
 * running channel on the realtime stand-in (with the auth the backend signed for the socket) and starts the
 * heartbeat, an analytics event with the network's state; an event the server pushes on the channel reaches the
 * app's channel listener, and clocking out leaves the channel.
 */
@RunWith(DeviceRunner::class)
class RunningChannelTest {
    private val screens = RunScreens(state)

    @Test
    fun clockingInSubscribesTheRunningChannelWhoseEventsReachTheApp() {
        val channel = "private-runner-running-501"
        val (driver, home) = screens.signInToHome()
        val map = screens.mapReady(driver, home)
        val firebase = FirebaseEvents(driver)
        screens.goOnlineButton(driver, home, map, 11).performClick()
        driver.settle(10_000) { state.runners.getValue("501").shift != null && realtime.subscriptions.any { it.endsWith(" $channel") } }
        assertTrue(realtime.subscriptions.toString(), realtime.subscriptions.any { it.endsWith(" $channel") })
        fun heartbeat() = firebase.logged("telemetry").firstOrNull { it.getString("event_id") == "clocked_in_heartbeat" }
        driver.settle(10_000) { heartbeat() != null }
        assertEquals("foreground", heartbeat()?.getString("app_state"))
        assertTrue(heartbeat().toString(), heartbeat()!!.containsKey("wifi"))

        // A listener for the running channel's message type through the app's subscriber shares the channel
        // listener that the running use case opened.
        val received = CopyOnWriteArrayList<RealtimeMessage>()
        val listening = CoroutineScope(Dispatchers.IO).launch {
            lifeline(driver.app).subscribe(channel, "none", ChannelUnsubscriptionDelayConfig(0.milliseconds, 0.milliseconds)) { it }
                .collect { received += it }
        }
        val data = """{"sent_at":"2026-01-02T03:04:05Z"}"""
        driver.settle(10_000) { realtime.push(channel, "none", data) > 0 && received.isNotEmpty() }
        listening.cancel()
        assertEquals(RealtimeMessage("none", Instant.parse("2026-01-02T03:04:05Z"), channel, data), received.first())

        val sheet = screens.openShiftSettings(driver, home)
        sheet.findViewById<android.view.View>(R.id.button_stop_running)!!.performClick()
        driver.settle(10_000) { state.runners.getValue("501").shift == null && realtime.push(channel, "none", data) == 0 }
        assertEquals(0, realtime.push(channel, "none", data))
    }

    /** The app's realtime channel subscriber, as its component holds it. */
    private fun lifeline(app: FavorApp): ChannelSubscriber {
        val component = app.generatedComponent()
        val provider = component.javaClass.getDeclaredField("providesLifelineProvider").apply { isAccessible = true }.get(component)
        return (provider as Provider<*>).get() as ChannelSubscriber
    }

    companion object {
        private val state = RunScreens.seed()
        private lateinit var backend: BackendServer
        private lateinit var realtime: RealtimeServer

        @BeforeClass @JvmStatic fun start() {
            backend = AppDriver.startBackend(state)
            val port = java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
            realtime = RealtimeServer(port).also { it.start() }
            System.setProperty(PusherFactory.PROPERTY_PORT, port.toString())
            System.setProperty(LDClient.SERVED_FLAGS, """{"${RunningPusherSubscriptionFeatureFlag.key}": true, "${EnableClockedInHeartbeatFlag.key}": true}""")
        }

        @AfterClass @JvmStatic fun stop() {
            System.clearProperty(LDClient.SERVED_FLAGS)
            System.clearProperty(PusherFactory.PROPERTY_PORT)
            realtime.stop(1000)
            AppDriver.stopBackend(backend)
        }
    }
}

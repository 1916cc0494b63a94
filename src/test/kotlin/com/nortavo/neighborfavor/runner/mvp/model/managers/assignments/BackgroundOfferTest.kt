package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

import android.app.Notification
import android.app.NotificationManager
import app.assignment.AssignedResourceId
import backend.Assignment
import backend.BackendServer
import backend.BackendState
import com.google.firebase.messaging.RemoteMessage
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.favor.pushOffer
import com.nortavo.neighborfavor.runner.feature.favor.run
import com.nortavo.neighborfavor.runner.notifications.PushNotificationListenerService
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

/**
 * What the offer queue tells the runner while the app is in the background. Alone in its class: the process
 * lifecycle the app reads is the process's, and a later test in the same JVM would start from its background.
 */
@RunWith(DeviceRunner::class)
class BackgroundOfferTest {

    private val driver = AppDriver(state)

    /**
     * In the background, an offer that runs out is declined at once and a notification in its place says
     * the delivery was reassigned; the server's cancel push for the next offer replaces that offer's notification.
     */
    @Test
    fun offersEndedInBackgroundAreNotified() {
        driver.home()
        driver.background()
        val first = driver.pushOffer()
        val reassigned = driver.app.getString(R.string.delivery_reassigned)
        driver.run(30_000) { shown(first) == reassigned && synchronized(state) { first.declineType } == "implicit" }
        assertEquals(reassigned, shown(first))
        synchronized(state) { assertEquals("implicit", first.declineType) }

        val next = driver.pushOffer()
        driver.run(10_000) { shown(next) != null }
        Robolectric.buildService(PushNotificationListenerService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("x@fcm.googleapis.com").setData(mapOf("type" to "ca", "resource_id" to next.favorId,
                "title" to "Delivery cancelled", "message" to "The customer cancelled")).build())
        driver.run(5_000) { shown(next) == "Delivery cancelled" }
        assertEquals("Delivery cancelled", shown(next))
    }

    /** The title of the notification the app shows for [offer]'s favor. */
    private fun shown(offer: Assignment): String? = shadowOf(driver.app.getSystemService(NotificationManager::class.java))
        .getNotification(AssignedResourceId(offer.favorId).hashCode())?.extras?.getString(Notification.EXTRA_TITLE)

    companion object {
        /** The seed, with offers that run out after 10 seconds. */
        private val state = BackendState.load().apply { seed.addProperty("offer_seconds", 10) }
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic fun start() { backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stop() = AppDriver.stopBackend(backend)
    }
}

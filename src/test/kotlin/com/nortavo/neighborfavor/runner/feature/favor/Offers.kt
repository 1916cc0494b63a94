package com.nortavo.neighborfavor.runner.feature.favor

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import backend.Assignment
import backend.Shift
import com.google.firebase.messaging.RemoteMessage
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.notifications.PushNotificationListenerService
import host.AppDriver
import java.time.Duration
import java.time.Instant
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The server offers the runner, clocked in at [neighborhood] (Downtown unless told), its next favor, or the trip
 * that the neighbourhood's favors make, and pushes the offer as FCM would.
 */
internal fun AppDriver.pushOffer(neighborhood: Int = 11): Assignment {
    val runner = state.runners.getValue("501")
    val offer = synchronized(state) {
        runner.shift = Shift("sh-offer", neighborhood, "car", Instant.now(), 2f)
        state.offerNext(runner)!!
    }
    val timeToAccept = """"time_to_accept":{"total":"${offer.total}","yellow_countdown_offset":"${offer.total.dividedBy(4)}"},""" +
        """"created_at":"${offer.createdAt}","acknowledged_at":null,"accepted_at":null,"""
    val data = if (offer.tripId != null) mapOf(
        "type" to "trip_assignment", "title" to "New trip", "message" to "A trip is waiting",
        "assignment" to """{"trip_id":"${offer.tripId}",$timeToAccept"accept_by":"${offer.acceptBy}"}""",
    ) else mapOf(
        "type" to "favor_assignment", "title" to "New delivery", "message" to "A delivery is waiting",
        "assignment" to """{"id":"${offer.id}","version":"v2","favor_id":"${offer.favorId}","driver_id":"501",""" +
            """$timeToAccept"declined_at":null,"accept_by":"${offer.acceptBy}"}""",
    )
    Robolectric.buildService(PushNotificationListenerService::class.java).create().get()
        .onMessageReceived(RemoteMessage.Builder("x@fcm.googleapis.com").setData(data).build())
    return offer
}

/** The offer screen the app lays over [screen]. */
internal fun AppDriver.offerShown(screen: FragmentActivity): AssignmentFragment {
    run(20_000) { (screen.supportFragmentManager.findFragmentByTag("AssignmentFragment") as? AssignmentFragment)?.view != null }
    val fragment = screen.supportFragmentManager.findFragmentByTag("AssignmentFragment") as? AssignmentFragment
    assertNotNull("no offer shown", fragment?.view)
    return fragment!!
}

/**
 * Lets the device's clock run with the wall clock (delayed main-thread work comes due, as on a phone) while the
 * looper settles, until [done] or [ms] pass.
 */
internal fun AppDriver.run(ms: Long, done: () -> Boolean) {
    val end = System.currentTimeMillis() + ms
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        settle(0) { true }
        Thread.sleep(50)
    }
}

package com.nortavo.neighborfavor.runner.mvp.view

import android.content.Intent
import android.widget.TextView
import backend.BackendServer
import backend.BackendState
import backend.Shift
import com.google.firebase.messaging.RemoteMessage
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroActivity
import com.nortavo.neighborfavor.runner.feature.favor.run
import com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager
import com.nortavo.neighborfavor.runner.notifications.PushNotificationListenerService
import host.AppDriver
import host.DeviceRunner
import host.home
import host.views
import java.time.Instant
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** The add-on screen a card-swipe push opens over the favor screen. */
@RunWith(DeviceRunner::class)
class AddonScreenTest {

    private val driver = AppDriver(state)

    /**
     * A card-swipe push, while the runner is on a favor at the store, opens the add-on screen with the
     * push's announcement; Proceed books the swipe to that favor and closes it. A second swipe push, answered
     * with "I don't recognize this", reports the swipe to the server through the action's callback and shows
     * the push's not-recognized announcement.
     */
    @Test
    fun swipePushProceedsOrIsReportedUnrecognized() {
        synchronized(state) {
            state.runners.getValue("501").shift = Shift("sh-addon", 11, "car", Instant.now(), 2f)
            state.favors.getValue("7001").apply { runnerId = "501"; acceptedAt = Instant.now(); stage = 1.5f }
        }
        driver.home()
        driver.open(Intent(driver.app, DranoTroActivity::class.java).putExtra(DranoTroActivity.KEY_FAVOR_ID, "7001"))

        pushSwipe("sw1")
        val first = addonScreen()
        assertEquals("Card swiped at Loopback Cafe", first.findViewById<TextView>(R.id.favor_add_on_title_tv)!!.text.toString())
        assertEquals("Was this swipe for your order?", first.findViewById<TextView>(R.id.favor_add_on_subtext_tv)!!.text.toString())
        first.findViewById<android.view.View>(R.id.favor_add_on_proceed_btn)!!.performClick()
        driver.run(3_000) { first.isFinishing }
        assertTrue("the add-on screen stays open after Proceed", first.isFinishing)
        assertNull(PushQueueManager.getInstance().peekPendingPush())

        pushSwipe("sw2")
        val second = addonScreen()
        second.findViewById<android.view.View>(R.id.favor_add_on_recognize_btn)!!.performClick()
        driver.run(10_000) { synchronized(state) { "sw2" in state.runners.getValue("501").disputedSwipes } }
        synchronized(state) { assertEquals(setOf("sw2"), state.runners.getValue("501").disputedSwipes) }
        driver.run(3_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val shown = views(ShadowDialog.getLatestDialog()!!.window!!.decorView).mapNotNull { (it as? TextView)?.text?.toString() }.toList()
        assertTrue("no not-recognized announcement: $shown", "We reported the swipe" in shown)
    }

    /** The card-swipe push the server sends for swipe [swipeId], as FCM hands it over. */
    private fun pushSwipe(swipeId: String) {
        val base = "http://127.0.0.1:${backend.port}/"
        val actions = """[{"tag":"runner-swipe","message":"Card swiped","silent":false,
            "meta":{"type":"swipe","runner_transaction_id":"$swipeId","active_orders":[{"order_id":"7001","merchant_name":"Loopback Cafe","customer_name":"Jordan L."}]},
            "warning":{"id":"runner-swipe","blocking":true,"announcement":{"title":"Card swiped at Loopback Cafe","description":"Was this swipe for your order?",
                "actions":[{"title":"Proceed","type":"primary"},{"title":"I don't recognize this","type":"secondary","callback_url":"${base}swipes/$swipeId/not-recognized"}]}},
            "warning_not_recognized":{"id":"runner-swipe-not-recognized","blocking":false,"announcement":{"title":"Swipe reported",
                "description":"We reported the swipe","actions":[{"title":"OK","type":"primary"}]}}}]"""
        Robolectric.buildService(PushNotificationListenerService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("x@fcm.googleapis.com").setData(mapOf("type" to "runner-swipe", "actions" to actions)).build()
        )
    }

    /** The add-on screen the app starts, once it shows the push's announcement. */
    private fun addonScreen(): AddonActivity {
        var intent: Intent
        do { intent = driver.nextIntent() } while (intent.component?.className != AddonActivity::class.java.name)
        val screen = driver.open(intent) as AddonActivity
        driver.run(5_000) { screen.findViewById<TextView>(R.id.favor_add_on_title_tv)!!.text.isNotEmpty() }
        return screen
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

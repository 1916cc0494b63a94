package com.nortavo.neighborfavor.runner.feature.session_satisfaction

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import backend.BackendState
import backend.Shift
import com.google.firebase.messaging.RemoteMessage
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.notifications.PushNotificationListenerService
import host.AppDriver
import host.DeviceRunner
import host.frames
import host.home
import host.mergedNodes
import host.views
import java.time.Instant
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The session rating sheet that home shows once the runner is clocked out. */
@RunWith(DeviceRunner::class)
class MivaTraScreenTest {
    private val runner get() = state.runners.getValue("501")

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun SemanticsNode.clickable() = config.getOrNull(SemanticsActions.OnClick) != null

    private fun SemanticsNode.tap() = config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * When the shift ends (the server's clock-out push), home offers the rating sheet with the shift's
     * options; one star, a tag and the send button post the rating for that shift.
     */
    @Test
    fun clockOutOffersRatingAndSendsIt() {
        val shift = Shift("sh-81", 11, "car", Instant.now().minusSeconds(3_600), 2f)
        synchronized(state) { runner.shift = shift }
        val driver = AppDriver(state)
        val home = driver.home()
        driver.settle(1_500)
        synchronized(state) { shift.end = Instant.now(); runner.shifts += shift; runner.shift = null }
        // Firebase hands a message to onMessageReceived on its own worker thread, never on the main thread.
        val service = Robolectric.buildService(PushNotificationListenerService::class.java).create().get()
        Thread {
            service.onMessageReceived(RemoteMessage.Builder("x@fcm.googleapis.com")
                .setData(mapOf("type" to "co", "title" to "Clocked out", "message" to "Your shift has ended")).build())
        }.apply { start(); join() }

        driver.settle(10_000) { home.supportFragmentManager.findFragmentByTag("tag:session_satisfaction")?.view != null }
        val sheet = home.supportFragmentManager.findFragmentByTag("tag:session_satisfaction") as MivaTraFragment?
        assertNotNull("no rating sheet", sheet?.view)
        driver.frames(1_000)
        // The merged tree, as a tap sees it: a star, a chip or the button with the text it holds.
        val root = views(sheet!!.requireView()).filterIsInstance<RootForTest>().first()
        fun nodes() = mergedNodes(root)
        val close = home.getString(R.string.close)
        val stars = nodes().filter { it.clickable() && it.texts().isEmpty() &&
            it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().none { d -> d == close } }
        stars.first().tap()
        driver.frames(1_000) { nodes().any { "Too few offers" in it.texts() } }
        nodes().first { "Too few offers" in it.texts() && it.clickable() }.tap()
        driver.frames(1_000)
        nodes().first { it.texts().any { t -> t.equals("Send rating", true) } && it.clickable() }.tap()
        driver.settle(5_000) { synchronized(state) { runner.shiftRatings.isNotEmpty() } }

        val rating = synchronized(state) { runner.shiftRatings.single() }
        assertEquals("sh-81", rating.get("shift_id").asString)
        assertEquals("1", rating.get("rating_option_id").asString)
        assertEquals(listOf("t1"), rating.getAsJsonArray("tag_ids").map { it.asString })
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

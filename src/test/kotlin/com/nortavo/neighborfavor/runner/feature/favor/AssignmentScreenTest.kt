package com.nortavo.neighborfavor.runner.feature.favor

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import backend.Assignment
import backend.BackendServer
import backend.BackendState
import backend.Shift
import com.google.firebase.messaging.RemoteMessage
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import com.nortavo.neighborfavor.runner.feature.NavigationActivity
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroActivity
import com.nortavo.neighborfavor.runner.notifications.PushNotificationListenerService
import host.AppDriver
import host.DeviceRunner
import java.time.Duration
import java.time.Instant
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The offer screen: an offer push overlays AssignmentFragment on home; the runner accepts or declines it. */
@RunWith(DeviceRunner::class)
class AssignmentScreenTest {

    private val driver = AppDriver(state)
    private val runner get() = state.runners.getValue("501")

    /** Job 35: the offer arrives by push, shows over home, and Accept gives the favor to the runner. */
    @Test
    fun offerPushShowsOfferAndAcceptTakesFavor() {
        val home = signedInHome()
        val offer = offer()
        val fragment = offerShown(home)
        println("-- offer shown: ${fragment.view}")
        fragment.requireView().findViewById<android.view.View>(R.id.accept_button)!!.performClick()
        run(10_000) { synchronized(state) { offer.acceptedAt != null } }
        synchronized(state) { assertEquals("501", state.favors.getValue(offer.favorId).runnerId) }
        val favorScreen = driver.nextIntent()
        assertEquals(DranoTroActivity::class.java.name, favorScreen.component?.className)
        val dranoTro = driver.open(favorScreen)
        run(8_000) { false }
        println(start.Screens.describe(dranoTro))
    }

    private fun signedInHome(): NavigationActivity {
        driver.device()
        var screen: Activity = driver.open(Intent(driver.app, LaunchActivity::class.java))
        while (screen.findViewById<View>(R.id.show_login_form_cta) == null) screen = driver.next()
        screen.findViewById<View>(R.id.show_login_form_cta)!!.performClick()
        driver.settle { screen.findViewById<EditText>(R.id.fragment_login_email_edit_text) != null }
        screen.findViewById<EditText>(R.id.fragment_login_email_edit_text)!!.setText(runner.email)
        screen.findViewById<EditText>(R.id.fragment_login_password_edit_text)!!.setText(runner.password)
        screen.findViewById<View>(R.id.fragment_login_button_next)!!.performClick()
        while (screen !is NavigationActivity) screen = driver.next()
        return screen
    }

    /** The server offers the runner, clocked in at Downtown, its next favor and pushes the offer. */
    private fun offer(): Assignment {
        val offer = synchronized(state) {
            runner.shift = Shift("sh-offer", 11, "car", Instant.now(), 2f)
            state.offerNext(runner)!!
        }
        val assignment = """{"id":"${offer.id}","version":"v2","favor_id":"${offer.favorId}","driver_id":"501",""" +
            """"time_to_accept":{"total":"${offer.total}","yellow_countdown_offset":"${offer.total.dividedBy(4)}"},""" +
            """"created_at":"${offer.createdAt}","acknowledged_at":null,"accepted_at":null,"declined_at":null,""" +
            """"accept_by":"${offer.acceptBy}"}"""
        Robolectric.buildService(PushNotificationListenerService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("x@fcm.googleapis.com").setData(mapOf(
                "type" to "favor_assignment", "title" to "New delivery", "message" to "A delivery is waiting",
                "assignment" to assignment,
            )).build()
        )
        return offer
    }

    private fun offerShown(screen: FragmentActivity): AssignmentFragment {
        run(20_000) { (screen.supportFragmentManager.findFragmentByTag("AssignmentFragment") as? AssignmentFragment)?.view != null }
        val fragment = screen.supportFragmentManager.findFragmentByTag("AssignmentFragment") as? AssignmentFragment
        assertNotNull("no offer shown", fragment?.view)
        return fragment!!
    }

    /**
     * Lets the device's clock run with the wall clock (delayed main-thread work comes due, as on a phone) while
     * the looper settles, until [done] or [ms] pass.
     */
    private fun run(ms: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            driver.settle(0) { true }
            Thread.sleep(50)
        }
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

package com.nortavo.neighborfavor.runner.feature.locationwarning

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import backend.BackendServer
import backend.BackendState
import backend.Shift
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroActivity
import com.nortavo.neighborfavor.runner.feature.favor.run
import host.AppDriver
import host.DeviceRunner
import host.home
import host.views
import java.time.Instant
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The delivery location check of the favor screen and the "tell us the issue" screen it leads to. */
@RunWith(DeviceRunner::class)
class LocationCheckScreenTest {

    private val driver = AppDriver(state)

    /**
     * With the items in hand but the phone's GPS far from the delivery address, the swipe first warns
     * that the runner is not at the address; the second swipe warns again and offers to tell why. The runner
     * picks a reason and writes a comment; the favor then moves on to the door on the server, which gets the
     * reason and the comment with the move.
     */
    @Test
    fun farFromAddressTellsWhyAndMovesOn() {
        synchronized(state) {
            state.runners.getValue("501").shift = Shift("sh-loc", 11, "car", Instant.now(), 2f)
            // Delivered in Hyde Park, some 4 km from where the phone is (downtown).
            state.favors.getValue("7003").apply { runnerId = "501"; acceptedAt = Instant.now(); stage = 2f }
        }
        driver.home()
        val screen = driver.open(Intent(driver.app, DranoTroActivity::class.java).putExtra(DranoTroActivity.KEY_FAVOR_ID, "7003")) as DranoTroActivity

        swipe(screen)
        val first = dialogWith(driver.app.getString(R.string.advanced_app_location))
        first.dismiss()
        swipe(screen)
        button(dialogWith(driver.app.getString(R.string.still_advanced_app_location)), driver.app.getString(R.string.tell_us_issue)).performClick()

        val opened = shadowOf(screen).nextStartedActivityForResult
        assertEquals(TellUsIssueActivity::class.java.name, opened.intent.component?.className)
        assertEquals(TellUsIssueActivity.LOCATION_ISSUE_REQUEST_CODE, opened.requestCode)
        val shown = Robolectric.buildActivity(TellUsIssueActivity::class.java, opened.intent).setup()
        val tell = shown.get()
        driver.run(5_000) { views(tell.window.decorView).any { it is RadioButton } }
        // The runner leaves the app and comes back: the reasons are fetched again but listed once.
        shown.pause().stop().restart().resume() // restart starts the screen again
        driver.settle(2_000)
        val reasons = views(tell.window.decorView).filterIsInstance<RadioButton>().toList()
        assertEquals(listOf("The customer met me elsewhere", "The address is wrong on the map", "My GPS is inaccurate here"), reasons.map { it.text.toString() })
        reasons[0].performClick()
        tell.findViewById<EditText>(R.id.comments_edit_text)!!.setText("Handed over in the lobby")
        tell.findViewById<View>(R.id.primary_button)!!.performClick()
        assertTrue("the issue screen stays open", tell.isFinishing)
        assertEquals(TellUsIssueActivity.LOCATION_ISSUE_SUCCESS_RESULT_CODE, shadowOf(tell).resultCode)

        shadowOf(screen).receiveResult(opened.intent, TellUsIssueActivity.LOCATION_ISSUE_SUCCESS_RESULT_CODE, null)
        driver.run(10_000) { synchronized(state) { state.favors.getValue("7003").stage == 2.5f } }
        synchronized(state) {
            val favor = state.favors.getValue("7003")
            assertEquals(2.5f, favor.stage)
            assertEquals("l1", favor.locationIssue?.get("location_issue_id")?.asString)
            assertEquals("Handed over in the lobby", favor.locationIssue?.get("comment")?.asString)
        }
    }

    /** Swipes the favor screen's call to action to its end, once it is enabled. */
    private fun swipe(screen: DranoTroActivity) {
        driver.run(8_000) { screen.advanceButton.isEnabled }
        screen.advanceButton.listener!!.onConfirmed()
    }

    /** The dialog showing [title], once it shows. */
    private fun dialogWith(title: String): Dialog {
        fun find() = ShadowDialog.getShownDialogs().lastOrNull { d -> d.isShowing && views(d.window!!.decorView).any { (it as? android.widget.TextView)?.text?.toString() == title } }
        driver.run(8_000) { find() != null }
        return find() ?: throw AssertionError("no dialog \"$title\" among ${ShadowDialog.getShownDialogs()}")
    }

    private fun button(dialog: Dialog, text: String): Button =
        views(dialog.window!!.decorView).filterIsInstance<Button>().first { it.text.toString() == text }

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

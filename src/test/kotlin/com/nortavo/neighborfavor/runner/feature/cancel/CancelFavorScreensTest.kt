package com.nortavo.neighborfavor.runner.feature.cancel

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.BackendState
import backend.Favor
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroActivity
import com.nortavo.neighborfavor.runner.feature.favor.offerShown
import com.nortavo.neighborfavor.runner.feature.favor.pushOffer
import com.nortavo.neighborfavor.runner.feature.favor.run
import host.AppDriver
import host.DeviceRunner
import host.home
import host.views
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.Screens

/** Cancelling an accepted favor from its screen's menu: the reasons, a reason's step, the contact sheet. */
@RunWith(DeviceRunner::class)
class CancelFavorScreensTest {

    private val driver = AppDriver(state)

    /**
     * On the favor screen the menu's cancel item lists the reasons; "Customer not responding" first
     * shows an announcement whose secondary button offers the customer's contact options, and the sheet's SMS
     * row opens a text to the customer, its call row the dialer. Back on the list, "Items unavailable"
     * asks for comments, and submitting them drops the favor on the server with that reason and those comments.
     */
    @Test
    fun contactSheetThenCancelWithReason() {
        val (favor, reasons) = reasonsOfAcceptedFavor()
        val announcementStep = pick(reasons, "Customer not responding")
        val education = shownStep<RunnerEducationFragment>(announcementStep)
        assertEquals("Try the customer once more", education.title.text.toString())
        assertEquals("Contact customer", education.secondaryButton.text.toString())

        val sms = contactRow(education) { it.firstRow }
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("sms:5125550101", sms.dataString)
        assertEquals("I'm at your door with your order", sms.getStringExtra("sms_body"))
        val call = contactRow(education) { it.secondRow }
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:5125550101", call.dataString)
        synchronized(state) { assertEquals("501", favor.runnerId) }
        announcementStep.onBackPressed()

        val commentsStep = pick(reasons, "Items unavailable")
        val comments = shownStep<AdditionalCommentsFragment>(commentsStep)
        assertEquals("Items unavailable", comments.title.text.toString())
        comments.commentsView.findViewById<EditText>(R.id.comments_edit_text)!!.setText("Out of tortillas")
        comments.submitButton.performClick()
        driver.run(10_000) { commentsStep.isFinishing }
        synchronized(state) {
            assertNull(favor.runnerId)
            assertEquals("40", favor.cancellation?.get("reason_id")?.asString)
            assertEquals("Out of tortillas", favor.cancellation?.get("comments")?.asString)
        }
        assertEquals(CancelFavorReasonActivity.RESULT_RELOAD_FAVOR, shadowOf(commentsStep).resultCode)
    }

    /** The step the reason's screen shows once its details are loaded. */
    private inline fun <reified T> shownStep(step: CancelFavorReasonActivity): T {
        driver.run(8_000) { step.supportFragmentManager.findFragmentById(R.id.fragment_container) is T }
        val shown = step.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue("the reason's screen shows $shown", shown is T)
        return shown as T
    }

    /** Opens the contact sheet from the secondary button, taps the row [row] picks, returns the intent it starts. */
    private fun contactRow(education: RunnerEducationFragment, row: (ContactOptionsFragment) -> View): Intent {
        education.secondaryButton.performClick()
        driver.run(5_000) { (education.childFragmentManager.findFragmentByTag("RunnerEducationFragment") as? ContactOptionsFragment)?.view != null }
        val sheet = education.childFragmentManager.findFragmentByTag("RunnerEducationFragment") as ContactOptionsFragment
        row(sheet).performClick()
        val intent = driver.nextIntent()
        driver.run(2_000) { !sheet.isAdded }
        return intent
    }

    /** Accepts an offer by push, opens the favor's screen and picks its menu's cancel item. */
    private fun reasonsOfAcceptedFavor(): Pair<Favor, CancelFavorActivity> {
        val home = driver.home()
        val offer = driver.pushOffer()
        driver.offerShown(home).requireView().findViewById<View>(R.id.accept_button)!!.performClick()
        val favor = synchronized(state) { state.favors.getValue(offer.favorId) }
        driver.run(10_000) { synchronized(state) { favor.runnerId != null } }
        val screen = driver.open(driver.nextIntent()) as DranoTroActivity
        driver.run(8_000) { "Breakfast taco" in Screens.describe(screen) }
        shadowOf(screen).clickMenuItem(R.id.action_cancel_favor)
        val reasons = driver.open(driver.nextIntent()) as CancelFavorActivity
        driver.run(3_000) { reasons.recyclerView.childCount > 0 }
        return favor to reasons
    }

    /** Taps the reason row showing [title]; returns the reason's step the app starts. */
    private fun pick(reasons: CancelFavorActivity, title: String): CancelFavorReasonActivity {
        val list: RecyclerView = reasons.recyclerView
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val row = rows.firstOrNull { r -> views(r).any { (it as? TextView)?.text?.toString() == title } }
        assertTrue("no reason \"$title\" among ${rows.map { r -> views(r).mapNotNull { (it as? TextView)?.text }.toList() }}", row != null)
        row!!.performClick()
        return driver.open(driver.nextIntent()) as CancelFavorReasonActivity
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

package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.BackendState
import backend.Favor
import backend.Shift
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.receipt.LegacyReceiptActivity
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.receipt.VerifyItemsListFragment
import com.nortavo.neighborfavor.runner.feature.favor.HaveItemsVerificationBottomSheet
import com.nortavo.neighborfavor.runner.feature.favor.run
import host.AppDriver
import host.DeviceRunner
import host.home
import java.time.Instant
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** The favor screen on the way out of the store: the runner checks off the order's items, or confirms a trip's items. */
@RunWith(DeviceRunner::class)
class HaveItemsScreensTest {

    private val driver = AppDriver(state)

    /**
     * With the price entered, the swipe opens the legacy receipt screen's item list; once every item is
     * checked off, Done marks the favor's items verified and closes it, and the next swipe goes on to confirm
     * that the runner has the items.
     */
    @Test
    fun verifyItemsBeforeLeavingStore() {
        synchronized(state) {
            state.runners.getValue("501").shift = Shift("sh-verify", 11, "car", Instant.now(), 2f)
            state.favors.getValue("7001").apply { runnerId = "501"; acceptedAt = Instant.now(); stage = 1.75f } // the price entered at checkout
        }
        driver.home()
        val screen = open("7001")
        swipe(screen)

        val receipt = driver.open(driver.nextIntent()) as LegacyReceiptActivity
        driver.run(5_000) { list(receipt)?.childCount == 2 }
        val rows = (0 until list(receipt)!!.childCount).map { list(receipt)!!.getChildAt(it) }
        assertEquals(listOf("3 x Breakfast taco", "1 x Horchata"), rows.map { it.findViewById<TextView>(R.id.checklist_item_text)!!.text.toString() })
        rows.forEach { it.findViewById<View>(R.id.checklist_item_click_area)!!.performClick() }
        receipt.findViewById<View>(R.id.done_button)!!.performClick()
        driver.run(3_000) { receipt.isFinishing }
        assertTrue("the item list stays open", receipt.isFinishing)

        swipe(screen)
        driver.run(8_000) { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.message_text) != null } == true }
        val confirm = ShadowDialog.getLatestDialog()!!
        assertEquals(driver.app.getString(2132017525), confirm.findViewById<TextView>(R.id.message_text)!!.text.toString())
    }

    /**
     * On a favor delivered in a trip, the swipe at the store asks the runner to confirm the trip's
     * items in a sheet listing each order of the trip; confirming moves the trip's favors to "have items" on the server.
     */
    @Test
    fun confirmTripItems() {
        synchronized(state) {
            state.runners.getValue("501").shift = Shift("sh-trip", 11, "car", Instant.now(), 2f)
            // A fleet delivery (no receipt to enter), batched in one trip with 7003; the runner is at both stores.
            val fleet = Favor(state.favors.getValue("7003").seed.deepCopy().apply { addProperty("id", "7004"); addProperty("type", "fleet") })
            state.favors[fleet.id] = fleet
            for (id in listOf("7004", "7003")) state.favors.getValue(id).apply { runnerId = "501"; acceptedAt = Instant.now(); tripId = "trip-1" }
            fleet.stage = 1.5f
            state.favors.getValue("7003").stage = 1.5f
        }
        driver.home()
        val screen = open("7004")
        swipe(screen)
        driver.run(8_000) { ShadowDialog.getLatestDialog() is HaveItemsVerificationBottomSheet }
        val sheet = ShadowDialog.getLatestDialog() as HaveItemsVerificationBottomSheet
        val list = sheet.findViewById<RecyclerView>(R.id.trip_summary_recycler_view)!!
        assertEquals(2, list.adapter!!.itemCount)
        sheet.findViewById<View>(R.id.confirm_button)!!.performClick()
        driver.run(10_000) { synchronized(state) { state.favors.getValue("7004").stage == 2f } }
        synchronized(state) { assertEquals(listOf(2f, 2f), listOf("7004", "7003").map { state.favors.getValue(it).stage }) }
    }

    /** Opens the favor's screen as the favors list does. */
    private fun open(favorId: String) =
        driver.open(Intent(driver.app, DranoTroActivity::class.java).putExtra(DranoTroActivity.KEY_FAVOR_ID, favorId)) as DranoTroActivity

    /** Swipes the favor screen's call to action to its end, once it is enabled. */
    private fun swipe(screen: DranoTroActivity) {
        driver.run(8_000) { screen.advanceButton.isEnabled }
        screen.advanceButton.listener!!.onConfirmed()
    }

    private fun list(receipt: LegacyReceiptActivity): RecyclerView? =
        (receipt.supportFragmentManager.fragments.firstOrNull { it is VerifyItemsListFragment })?.view?.findViewById(android.R.id.list)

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

package com.nortavo.neighborfavor.runner.feature.runnerReceipt

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import backend.BackendServer
import backend.BackendState
import backend.Favor
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroActivity
import com.nortavo.neighborfavor.runner.feature.favor.offerShown
import com.nortavo.neighborfavor.runner.feature.favor.pushOffer
import com.nortavo.neighborfavor.runner.feature.favor.run
import com.nortavo.neighborfavor.runner.mvp.view.CheckoutFlowActivity
import host.AppDriver
import host.DeviceRunner
import host.composeNodes
import host.clickCompose
import host.composeTexts
import host.frames
import host.home
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The checkout's variance path: the receipt's items screen, its tutorial, and the items sent to the server. */
@RunWith(DeviceRunner::class)
class ReceiptScreensTest {

    private val driver = AppDriver(state)

    /**
     * At the store, the runner's receipt ($17.00) is far from the order's items ($13.50); confirming the
     * checkout total opens the receipt's items screen, where one more taco brings the items to the receipt and
     * Confirm sends the lines and shows the order confirmed. That screen first shows the receipt
     * tutorial, once, and marks it seen.
     */
    @Test
    fun receiptOutOfVarianceIsCorrectedLineByLine() {
        val home = driver.home()
        val offer = driver.pushOffer()
        val favor = synchronized(state) {
            state.favors.getValue(offer.favorId).also {
                // The receipt the runner photographed and uploaded at the register: $17.00 for an order of $13.50.
                it.receipts += receipt(1700)
            }
        }
        driver.acceptAndCheckOut(home, favor)
        val checkout = driver.open(driver.nextIntent()) as CheckoutFlowActivity
        val confirm = checkout.findViewById<View>(R.id.confirm_total_receipt_button)!!
        driver.run(8_000) { confirm.visibility == View.VISIBLE && confirm.isEnabled }
        confirm.performClick()

        // Out of variance: the checkout opens the receipt's items, which first shows the receipt tutorial.
        val verify = driver.open(driver.nextIntent()) as VerifyOrderDetailsActivity
        val tutorial = driver.open(driver.nextIntent()) as ReceiptFTUEActivity
        driver.frames(3_000) { synchronized(state) { "3" in state.runners.getValue("501").seenFtue } }
        assertTrue(tutorial.getString(R.string.header_title_ftue) in composeTexts(tutorial.window.decorView))
        synchronized(state) { assertTrue("receipt tutorial not marked seen", "3" in state.runners.getValue("501").seenFtue) }
        clickCompose(tutorial.window.decorView, tutorial.getString(R.string.receipt_select_button_ftue))
        driver.frames(1_000) { tutorial.isFinishing }
        assertTrue(tutorial.isFinishing)

        val items = verify.window.decorView
        driver.frames(5_000) { "Breakfast taco" in composeTexts(items) }
        assertTrue("$13.50" in composeTexts(items))
        // One more taco than the order said: 4 x $3.50 + $3.00 = $17.00, the receipt's total.
        clickDescribed(items, verify.getString(R.string.add_button_cd))
        driver.frames(1_000)
        clickCompose(items, verify.getString(R.string.confirm).uppercase()) // the button shows its label in capitals
        driver.frames(10_000) { synchronized(state) { favor.items[0].get("quantity").asInt == 4 } }
        // The items now match the receipt: the screen's overlay shows the order confirmed, then the screen closes.
        driver.frames(10_000) { verify.isFinishing }
        synchronized(state) {
            assertEquals(listOf(4, 1), favor.items.map { it.get("quantity").asInt })
            assertEquals(listOf("picked", "picked"), favor.items.map { it.get("pick_status").asString })
        }
        val summary = ViewModelProvider(verify)[ReceiptSummaryViewModel::class.java]
        assertEquals(OverlayStatefulLoader.State.SUCCESS, summary.loaderState.value?.state)
        assertEquals("$17.00", summary.state.value.totalPrice)
        assertTrue(verify.isFinishing)
        // The tutorial is shown once: the items screen started nothing more.
        assertEquals(null, org.robolectric.Shadows.shadowOf(driver.app).nextStartedActivity)
    }

    /** Taps the Compose element described as [description] (the first of them), or its nearest clickable holder. */
    private fun clickDescribed(view: View, description: String) {
        val node = composeNodes(view).first { n ->
            n.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty().contains(description)
        }
        val clickable = generateSequence(node) { it.parent }.first { it.config.getOrElseNullable(SemanticsActions.OnClick) { null } != null }
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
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

/** Accepts the offered [favor] and swipes its screen on: arrived at the store, then checkout. */
internal fun AppDriver.acceptAndCheckOut(home: FragmentActivity, favor: Favor) {
    offerShown(home).requireView().findViewById<View>(R.id.accept_button)!!.performClick()
    run(10_000) { synchronized(state) { favor.runnerId != null } }
    val screen = open(nextIntent()) as DranoTroActivity
    fun swipe() {
        run(8_000) { screen.advanceButton.isEnabled }
        screen.advanceButton.listener!!.onConfirmed() // the swipe's end, as SwipeToConfirmView reports it
    }
    swipe() // arrived at the store
    run(10_000) { synchronized(state) { favor.stage >= 1.5f } }
    swipe() // checkout
}

/** A receipt of [cents] as the runner uploads it at the register. */
internal fun receipt(cents: Int) = JsonObject().apply {
    addProperty("id", "rc1"); addProperty("url", "http://127.0.0.1/receipts/rc1.jpg"); add("swipe_id", JsonNull.INSTANCE)
    add("amount", JsonObject().apply { addProperty("amount", cents); addProperty("currency", "USD"); addProperty("display", "$%d.%02d".format(cents / 100, cents % 100)) })
    addProperty("runner_payment_option", "card")
}

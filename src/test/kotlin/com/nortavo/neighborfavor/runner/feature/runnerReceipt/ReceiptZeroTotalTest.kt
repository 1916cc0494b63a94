package com.nortavo.neighborfavor.runner.feature.runnerReceipt

import android.view.View
import android.widget.Button
import android.widget.TextView
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.favor.pushOffer
import com.nortavo.neighborfavor.runner.feature.favor.run
import com.nortavo.neighborfavor.runner.mvp.view.CheckoutFlowActivity
import host.AppDriver
import host.DeviceRunner
import host.home
import host.views
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** Confirming a zero checkout total (a backend of its own: the receipt screens' test takes the first favor). */
@RunWith(DeviceRunner::class)
class ReceiptZeroTotalTest {

    private val driver = AppDriver(state)

    /**
     * A receipt total under a cent is first confirmed in a dialog, with nothing sent; confirmed, it goes on to the
     * receipt's items, and when the order can't be loaded there the screen stays open.
     */
    @Test
    fun zeroTotalIsConfirmedBeforeSubmitting() {
        val home = driver.home()
        val offer = driver.pushOffer()
        val favor = synchronized(state) { state.favors.getValue(offer.favorId).also { it.receipts += receipt(0) } }
        driver.acceptAndCheckOut(home, favor)
        val checkout = driver.open(driver.nextIntent()) as CheckoutFlowActivity
        val confirm = checkout.findViewById<View>(R.id.confirm_total_receipt_button)!!
        driver.run(8_000) { confirm.visibility == View.VISIBLE && confirm.isEnabled }
        val stage = synchronized(state) { favor.stage }
        confirm.performClick()
        driver.run(3_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()!!
        val texts = views(dialog.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertTrue(checkout.getString(R.string.confirm_total_dialog_title) in texts)
        driver.settle(1_000)
        synchronized(state) { assertEquals(stage, favor.stage) }
        assertEquals(null, org.robolectric.Shadows.shadowOf(driver.app).nextStartedActivity)

        views(dialog.window!!.decorView).filterIsInstance<Button>().first { it.text == checkout.getString(R.string.confirm) }.performClick()
        val intent = driver.nextIntent()
        synchronized(state) { state.favors.remove(favor.id) } // the order is gone when the items screen loads it
        val verify = driver.open(intent) as VerifyOrderDetailsActivity
        driver.settle(3_000) { verify.isFinishing }
        assertFalse("the items screen closed on its load error", verify.isFinishing)
    }

    companion object {
        private val state = BackendState.load()
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stopBackend() = AppDriver.stopBackend(backend)
    }
}

package com.nortavo.neighborfavor.runner.mvp.view

import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.Toolbar
import backend.BackendServer
import backend.BackendState
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroActivity
import com.nortavo.neighborfavor.runner.feature.favor.offerShown
import com.nortavo.neighborfavor.runner.feature.favor.pushOffer
import com.nortavo.neighborfavor.runner.feature.favor.run
import com.nortavo.neighborfavor.runner.views.FavorRadioGroup
import host.AppDriver
import host.DeviceRunner
import host.home
import host.views
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** Returning an age-restricted favor's items to the store from the favor screen's menu. */
@RunWith(DeviceRunner::class)
class ReturnFavorScreenTest {

    private val driver = AppDriver(state)

    /**
     * With the items of a favor that needs the customer's age checked picked up (store, checkout with a
     * receipt that matches the order, "have items"), the favor screen's menu offers the return; the return screen
     * lists the server's reasons, and sending one with a comment moves the favor to returning.
     */
    @Test
    fun returnWithReasonMovesFavorToReturning() {
        val home = driver.home()
        val offer = driver.pushOffer()
        val favor = synchronized(state) {
            state.favors.getValue(offer.favorId).also {
                it.seed.addProperty("is_alcohol", true) // the order holds alcohol: the customer's age is to be checked
                it.receipts += receipt(1350) // the receipt the runner uploaded at the register: the order's $13.50
            }
        }
        driver.offerShown(home).requireView().findViewById<View>(R.id.accept_button)!!.performClick()
        driver.run(10_000) { synchronized(state) { favor.runnerId != null } }
        val screen = driver.open(driver.nextIntent()) as DranoTroActivity
        fun swipe() {
            driver.run(8_000) { screen.advanceButton.isEnabled }
            screen.advanceButton.listener!!.onConfirmed() // the swipe's end, as SwipeToConfirmView reports it
        }
        swipe() // arrived at the store
        driver.run(10_000) { synchronized(state) { favor.stage >= 1.5f } }
        swipe() // checkout
        val checkout = driver.open(driver.nextIntent()) as CheckoutFlowActivity
        val confirm = checkout.findViewById<View>(R.id.confirm_total_receipt_button)!!
        driver.run(8_000) { confirm.visibility == View.VISIBLE && confirm.isEnabled }
        confirm.performClick()
        driver.run(10_000) { checkout.isFinishing }
        synchronized(state) { assertEquals(1.75f, favor.stage) }
        swipe() // have the items: confirmed in a sheet
        fun sheetConfirm() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(2131362280)
        driver.run(5_000) { sheetConfirm() != null }
        sheetConfirm()!!.performClick()
        driver.run(10_000) { synchronized(state) { favor.stage >= 2f } }

        // The screen's toolbar is its action bar: the menu the runner opens is the toolbar's.
        fun menu() = views(screen.window.decorView).filterIsInstance<Toolbar>().map { it.menu }.firstOrNull { it.findItem(R.id.return_item) != null }
        driver.run(10_000) { menu()?.findItem(R.id.return_item)?.isVisible == true }
        val menu = menu()
        assertTrue("the favor screen offers no return", menu?.findItem(R.id.return_item)?.isVisible == true)
        menu!!.performIdentifierAction(R.id.return_item, 0)

        val returning = driver.open(driver.nextIntent()) as ReturnFavorActivity
        val reasons = views(returning.window.decorView).filterIsInstance<FavorRadioGroup>().first()
        driver.run(8_000) { reasons.childCount > 0 }
        val options = (0 until reasons.childCount).map { (reasons.getChildAt(it) as RadioButton) }
        assertEquals(listOf("Customer unreachable", "Wrong address"), options.map { it.text.toString() })
        options[1].performClick()
        returning.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.return_favor_additional_comments)!!
            .editText!!.setText("Gate code rejected")
        returning.findViewById<View>(R.id.return_favor_submit)!!.performClick()
        driver.run(10_000) { returning.isFinishing }
        synchronized(state) {
            assertEquals("r2", favor.returnReason)
            assertEquals("Gate code rejected", favor.returnComments)
            assertEquals(2.875f, favor.stage)
        }
    }

    private fun receipt(cents: Long) = JsonObject().apply {
        addProperty("id", "rc1"); addProperty("url", "http://127.0.0.1/receipts/rc1.jpg"); add("swipe_id", JsonNull.INSTANCE)
        add("amount", JsonObject().apply { addProperty("amount", cents); addProperty("currency", "USD"); addProperty("display", "$" + cents / 100.0) })
        addProperty("runner_payment_option", "card")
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

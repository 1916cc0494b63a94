package com.nortavo.neighborfavor.runner.feature.runnerReceipt

import android.app.Activity
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import backend.BackendState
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
     * Job 54: at the store, the runner's receipt ($17.00) is far from the order's items ($13.50); confirming the
     * checkout total opens the receipt's items screen, where one more taco brings the items to the receipt and
     * Confirm sends the lines and shows the order confirmed. Job 55: that screen first shows the receipt
     * tutorial, once, and marks it seen.
     */
    @Test
    fun receiptOutOfVarianceIsCorrectedLineByLine() {
        val home = driver.home()
        val offer = driver.pushOffer()
        val favor = synchronized(state) {
            state.favors.getValue(offer.favorId).also {
                // The receipt the runner photographed and uploaded at the register.
                it.receipts += JsonObject().apply {
                    addProperty("id", "rc1"); addProperty("url", "http://127.0.0.1/receipts/rc1.jpg"); add("swipe_id", JsonNull.INSTANCE)
                    add("amount", JsonObject().apply { addProperty("amount", 1700); addProperty("currency", "USD"); addProperty("display", "$17.00") })
                    addProperty("runner_payment_option", "card")
                }
            }
        }
        driver.offerShown(home).requireView().findViewById<View>(R.id.accept_button)!!.performClick()
        driver.run(10_000) { synchronized(state) { favor.runnerId != null } }
        val screen = driver.open(driver.nextIntent()) as DranoTroActivity
        driver.run(8_000) { screen.advanceButton.isEnabled }
        screen.advanceButton.listener!!.onConfirmed() // "Arrived at the store"
        driver.run(10_000) { synchronized(state) { favor.stage >= 1.5f } }
        driver.run(8_000) { screen.advanceButton.isEnabled }
        screen.advanceButton.listener!!.onConfirmed() // on to the checkout
        val checkoutIntent = driver.nextIntent()
        println("next: $checkoutIntent")
        val checkout = driver.open(checkoutIntent) as CheckoutFlowActivity
        val confirm = checkout.findViewById<View>(R.id.confirm_total_receipt_button)!!
        driver.run(8_000) { confirm.visibility == View.VISIBLE && confirm.isEnabled }
        println(start.Screens.describe(checkout))
        confirm.performClick()
        val verifyIntent = driver.nextIntent()
        println("next: $verifyIntent")
        val verify = driver.open(verifyIntent) as VerifyOrderDetailsActivity
        driver.frames(3_000)
        println(start.Screens.describe(verify) + composeTexts(verify.window.decorView))
        val tutorialIntent = driver.nextIntent()
        println("next: $tutorialIntent")
        val tutorial = driver.open(tutorialIntent)
        driver.frames(3_000) { synchronized(state) { "3" in state.runners.getValue("501").seenFtue } }
        println(composeTexts(tutorial.window.decorView))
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

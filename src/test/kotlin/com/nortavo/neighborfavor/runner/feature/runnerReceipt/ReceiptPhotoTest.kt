package com.nortavo.neighborfavor.runner.feature.runnerReceipt

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.favor.pushOffer
import com.nortavo.neighborfavor.runner.feature.favor.run
import com.nortavo.neighborfavor.runner.mvp.view.CheckoutFlowActivity
import com.nortavo.neighborfavor.runner.mvp.view.ReceiptDetailsActivity
import host.AppDriver
import host.DeviceRunner
import host.home
import host.photoApps
import host.takePicture
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The receipt's photo at checkout (a backend of its own: the receipt screens' test takes the same favor). */
@RunWith(DeviceRunner::class)
class ReceiptPhotoTest {

    /**
     * At checkout with no receipt yet, the receipt screen asks for the receipt's photo (camera or gallery);
     * the camera's picture, with the total typed on the receipt keyboard, is confirmed, and confirming the checkout
     * total uploads it with the receipts.
     */
    @Test
    fun receiptPhotoIsTakenAndUploaded() {
        val driver = AppDriver(state)
        val home = driver.home()
        photoApps(driver.app)
        val favor = synchronized(state) { state.favors.getValue(driver.pushOffer().favorId) }
        driver.acceptAndCheckOut(home, favor)
        // The favor screen starts the checkout and, as there is no receipt yet, the receipt screen over it.
        val receiptScreen = driver.nextIntent()
        val checkout = driver.open(driver.nextIntent()) as CheckoutFlowActivity
        val receipt = driver.open(receiptScreen) as ReceiptDetailsActivity

        val chooser = shadowOf(receipt).nextStartedActivityForResult.intent
        shadowOf(receipt).receiveResult(chooser, Activity.RESULT_OK, takePicture(driver.app, chooser))
        // The photo shown, the screen opens its keyboard for the receipt's total.
        val keyboard = receipt.findViewById<View>(R.id.keyboard_overlay)!!
        val price = keyboard.findViewById<EditText>(R.id.text_price)!!
        driver.run(5_000) { keyboard.visibility == View.VISIBLE && price.isFocused }
        assertTrue("the receipt keyboard did not open", price.isFocused)
        assertTrue("photo not shown", receipt.findViewById<ImageView>(R.id.receipt_image)!!.drawable is BitmapDrawable)
        price.setText("1350")
        keyboard.findViewById<View>(R.id.button_save)!!.performClick()
        driver.settle(500) // the next tap comes later (the screen's taps are debounced until the looper runs)
        val confirmReceipt = receipt.findViewById<View>(R.id.button_confirm_image)!!
        assertEquals("$13.50", receipt.findViewById<TextView>(R.id.receipt_amount_tv)!!.text.toString())
        assertTrue("receipt's confirm not offered", confirmReceipt.isShown && confirmReceipt.isEnabled)
        confirmReceipt.performClick()
        driver.run(3_000) { receipt.isFinishing }

        val confirm = checkout.findViewById<View>(R.id.confirm_total_receipt_button)!!
        driver.run(8_000) { confirm.visibility == View.VISIBLE && confirm.isEnabled }
        confirm.performClick()
        driver.run(10_000) { synchronized(state) { favor.receipts.isNotEmpty() } }
        synchronized(state) {
            val sent = favor.receipts.single()
            assertEquals(1350, sent.getAsJsonObject("amount").get("amount").asInt)
            val image = state.images.getValue(sent.get("url").asString)
            val picture = BitmapFactory.decodeByteArray(image, 0, image.size)
            assertEquals(listOf(64, 48), listOf(picture.width, picture.height)) // the camera's picture
        }
    }

    companion object {
        private val state = BackendState.load()
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stopBackend() = AppDriver.stopBackend(backend)
    }
}

package com.nortavo.neighborfavor.runner.feature.instant_pay

import android.view.View
import android.widget.TextView
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.web.EarningsWebFragment
import com.nortavo.neighborfavor.runner.feature.web.RunnerToolsInterface
import host.AppDriver
import host.DeviceRunner
import host.drawer
import host.home
import host.nav
import host.shown
import host.views
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The instant pay page the earnings page opens. */
@RunWith(DeviceRunner::class)
class InstantPayScreenTest {

    /** The earnings page asks for instant pay; "Deposit now" pays the balance less the fee to the card on file and the page closes. */
    @Test
    fun depositPaysBalanceLessFeeToCardAndCloses() {
        val driver = AppDriver(state)
        val home = driver.home()
        home.drawer(R.id.nav_earnings)
        driver.settle { (home.shown as? EarningsWebFragment)?.webView?.let { shadowOf(it).lastLoadedUrl } != null }
        // The earnings web page asks for the native instant pay page through its bridge.
        val page = shadowOf((home.shown as EarningsWebFragment).webView!!).getJavascriptInterface("Android") as RunnerToolsInterface
        page.postMessage("navigate", "instant-pay")
        driver.settle { (home.shown as? InstantPayFragment)?.actionButton?.visibility == View.VISIBLE }
        val instantPay = home.shown as InstantPayFragment
        assertEquals("/earnings/instant-pay", home.nav.currentDestination?.route)
        val texts = views(instantPay.requireView()).filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertTrue("no total or card shown: $texts", "$23.01" in texts && texts.any { "4242" in it })
        assertEquals("Deposit now", instantPay.actionButton.text.toString())

        instantPay.actionButton.performClick()
        driver.settle(10_000) { home.shown !is InstantPayFragment }
        val transfer = runner.transfers.single()
        assertEquals(2301, transfer.getAsJsonObject("deposit_amount").get("amount").asInt)
        assertEquals(199, transfer.getAsJsonObject("fee_amount").get("amount").asInt)
        assertEquals("po_1", transfer.get("account_id").asString)
        assertEquals(0L, runner.balanceCents)
        assertEquals("/earnings", home.nav.currentDestination?.route)
    }

    private val runner get() = state.runners.getValue("501")

    companion object {
        lateinit var state: BackendState
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { state = BackendState.load(); backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stopBackend() = AppDriver.stopBackend(backend)
    }
}

package com.nortavo.neighborfavor.runner.mvp.view

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import backend.BackendState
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

/** Returning an age-restricted favor's items to the store from the favor screen's menu. */
@RunWith(DeviceRunner::class)
class ReturnFavorScreenTest {

    private val driver = AppDriver(state)

    /**
     * Job 51: with the items of a favor that needs the customer's age checked picked up, the favor screen's menu offers "return"; the
     * return screen lists the server's reasons, and sending one moves the favor to returning with that reason.
     */
    @Test
    fun returnWithReasonMovesFavorToReturning() {
        val home = driver.home()
        val offer = driver.pushOffer()
        val favorScreen = accept(home, offer.favorId)
        val favor = synchronized(state) {
            state.favors.getValue(offer.favorId).also {
                it.seed.addProperty("is_alcohol", true) // the order holds alcohol: the customer's age is to be checked
                it.stage = 2f // the runner has the items
            }
        }
        val screen = driver.open(favorScreen) as DranoTroActivity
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
        views(returning.window.decorView).first { it.id == R.id.return_favor_submit }.performClick()
        driver.run(10_000) { returning.isFinishing }
        synchronized(state) {
            assertEquals("r2", favor.returnReason)
            assertEquals(2.875f, favor.stage)
        }
    }

    /** Accepts the offer of [favorId] shown over home; returns the favor screen the app then starts. */
    private fun accept(home: FragmentActivity, favorId: String): Intent {
        driver.offerShown(home).requireView().findViewById<View>(R.id.accept_button)!!.performClick()
        driver.run(10_000) { synchronized(state) { state.favors.getValue(favorId).runnerId != null } }
        return driver.nextIntent()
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

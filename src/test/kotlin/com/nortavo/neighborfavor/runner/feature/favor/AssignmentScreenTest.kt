package com.nortavo.neighborfavor.runner.feature.favor

import android.view.View
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroActivity
import host.AppDriver
import host.home
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import start.Screens

/** The offer screen: an offer push overlays AssignmentFragment on home; the runner accepts it. */
@RunWith(DeviceRunner::class)
class AssignmentScreenTest {

    private val driver = AppDriver(state)

    /**
     * The offer arrives by push, shows over home, and Accept gives the favor to the runner; the
     * app then opens the accepted favor's screen with its order, addresses and notes.
     */
    @Test
    fun offerPushShowsOfferAndAcceptOpensFavor() {
        val home = driver.home()
        val offer = driver.pushOffer()
        driver.offerShown(home).requireView().findViewById<View>(R.id.accept_button)!!.performClick()
        driver.run(10_000) { synchronized(state) { offer.acceptedAt != null } }
        synchronized(state) { assertEquals("501", state.favors.getValue(offer.favorId).runnerId) }
        val favorScreen = driver.nextIntent()
        assertEquals(DranoTroActivity::class.java.name, favorScreen.component?.className)
        val dranoTro = driver.open(favorScreen)
        driver.run(8_000) { "Breakfast taco" in Screens.describe(dranoTro) }
        val shown = Screens.describe(dranoTro)
        for (text in listOf("Tacos from Loopback Cafe", "200 Congress Ave", "600 Brazos St 4B", "Jordan L.", "Extra salsa", "3 x Breakfast taco")) {
            assertTrue("favor screen lacks $text", text in shown)
        }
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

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
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The accepted favor's screen moves the favor on a stage at each confirmed swipe of its call to action. */
@RunWith(DeviceRunner::class)
class FavorProgressTest {

    private val driver = AppDriver(state)

    /** From "running" (just accepted), the swipe "Arrived at the store" moves the favor to at-store. */
    @Test
    fun swipeAdvancesFavorToStore() {
        val home = driver.home()
        val offer = driver.pushOffer()
        driver.offerShown(home).requireView().findViewById<View>(R.id.accept_button)!!.performClick()
        val favor = synchronized(state) { state.favors.getValue(offer.favorId) }
        driver.run(10_000) { synchronized(state) { favor.runnerId != null } }
        val screen = driver.open(driver.nextIntent()) as DranoTroActivity
        driver.run(8_000) { screen.advanceButton.isEnabled }
        screen.advanceButton.listener!!.onConfirmed() // the swipe's end, as SwipeToConfirmView reports it
        driver.run(10_000) { synchronized(state) { favor.stage > 1f } }
        synchronized(state) { assertEquals(1.5f, favor.stage) }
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

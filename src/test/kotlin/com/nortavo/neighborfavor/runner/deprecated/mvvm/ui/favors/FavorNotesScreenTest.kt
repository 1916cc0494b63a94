package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import android.view.View
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.RunningAddressView
import com.nortavo.neighborfavor.runner.feature.favor.offerShown
import com.nortavo.neighborfavor.runner.feature.favor.pushOffer
import com.nortavo.neighborfavor.runner.feature.favor.run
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
import start.Screens

/** The order details ("notes") screen the favor screen opens from the store's pickup notes. */
@RunWith(DeviceRunner::class)
class FavorNotesScreenTest {

    private val driver = AppDriver(state)

    /**
     * On the accepted favor's screen a tap on the store's pickup notes opens the order details, which
     * show the favor's store, its address and the notes to the runner.
     */
    @Test
    fun pickupNotesOpenOrderDetails() {
        val home = driver.home()
        val offer = driver.pushOffer()
        driver.offerShown(home).requireView().findViewById<View>(R.id.accept_button)!!.performClick()
        driver.run(10_000) { synchronized(state) { state.favors.getValue(offer.favorId).runnerId != null } }
        val screen = driver.open(driver.nextIntent()) as DranoTroActivity
        driver.run(8_000) { "Extra salsa" in Screens.describe(screen) }

        val store = views(screen.findViewById<View>(R.id.section_store_items)!!).filterIsInstance<RunningAddressView>().first()
        store.findViewById<View>(R.id.runner_address_detail)!!.performClick()
        val opened = driver.nextIntent()
        assertEquals(FavorNotesActivity::class.java.name, opened.component?.className)
        val notes = driver.open(opened)
        driver.run(5_000) { "Extra salsa" in Screens.describe(notes) }
        val shown = Screens.describe(notes)
        for (text in listOf("Tacos from Loopback Cafe", "200 Congress Ave, 78701", "Extra salsa")) assertTrue("order details lack $text", text in shown)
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

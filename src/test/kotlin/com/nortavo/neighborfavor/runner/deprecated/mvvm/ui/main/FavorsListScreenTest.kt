package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroActivity
import com.nortavo.neighborfavor.runner.feature.NavigationActivity
import com.nortavo.neighborfavor.runner.feature.favor.offerShown
import com.nortavo.neighborfavor.runner.feature.favor.pushOffer
import com.nortavo.neighborfavor.runner.feature.favor.run
import host.AppDriver
import host.DeviceRunner
import host.clickCompose
import host.composeTexts
import host.frames
import host.home
import host.shown
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The favors list on the run tab: the runner's held favors, each opening its favor screen. */
@RunWith(DeviceRunner::class)
class FavorsListScreenTest {

    private val driver = AppDriver(state)

    /**
     * Once the runner holds a favor (an offer accepted by push), home's run tab lists it with its
     * title and address, and a tap on its cell opens that favor's screen.
     */
    @Test
    fun heldFavorIsListedAndOpens() {
        val home = driver.home()
        val offer = driver.pushOffer()
        driver.offerShown(home).requireView().findViewById<View>(R.id.accept_button)!!.performClick()
        driver.run(10_000) { synchronized(state) { state.favors.getValue(offer.favorId).runnerId != null } }
        driver.nextIntent() // the favor screen the app opens on accepting; the runner stays home

        driver.frames(20_000) { list(home)?.let { "Loopback Cafe" in composeTexts(it) } == true }
        val list = list(home)
        assertTrue("home shows no favors list: ${home.shown}", list != null)
        val texts = composeTexts(list!!)
        assertTrue("list lacks the favor's store: $texts", "Loopback Cafe" in texts)
        assertTrue("list lacks the address: $texts", texts.any { "600 Brazos St" in it })
        assertTrue("a favor accepted just now reads as longer held: $texts", texts.any { it.startsWith("Under a minute") })

        clickCompose(list, "Loopback Cafe")
        val opened = driver.nextIntent()
        assertEquals(DranoTroActivity::class.java.name, opened.component?.className)
        assertEquals(offer.favorId, opened.getStringExtra(DranoTroActivity.KEY_FAVOR_ID))
    }

    /** The list of the favors list fragment the run tab shows, if it shows one. */
    private fun list(home: NavigationActivity): RecyclerView? =
        (home.shown?.childFragmentManager?.findFragmentByTag("FavorsListFragment") as? FavorsListFragment)
            ?.view?.findViewById(android.R.id.list)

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

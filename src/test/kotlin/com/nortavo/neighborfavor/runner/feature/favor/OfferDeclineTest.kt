package com.nortavo.neighborfavor.runner.feature.favor

import android.view.View
import app.assignment.AssignedResourceId
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import host.AppDriver
import host.home
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The offer screen's other answer (a class of its own: the app signs in once a test JVM, and surefire gives each
 * class its own).
 */
@RunWith(DeviceRunner::class)
class OfferDeclineTest {

    private val driver = AppDriver(state)

    /**
     * Decline sends the offer back: the server counts it declined, offers the runner its next favor, and
     * that offer takes the declined one's place on the screen.
     */
    @Test
    fun declineSendsOfferBack() {
        val home = driver.home()
        val offer = driver.pushOffer()
        driver.offerShown(home).requireView().findViewById<View>(R.id.decline_button)!!.performClick()
        fun shown() = (home.supportFragmentManager.findFragmentByTag("AssignmentFragment") as? AssignmentFragment)?.getAssignmentInfo()
        driver.run(15_000) { synchronized(state) { offer.declinedAt != null } && shown() != null && shown() != AssignedResourceId(offer.favorId) }
        synchronized(state) {
            assertTrue("offer not declined", offer.declinedAt != null)
            assertEquals(null, state.favors.getValue(offer.favorId).runnerId)
            assertTrue("501" in state.favors.getValue(offer.favorId).declinedBy)
        }
        val next = synchronized(state) { state.assignments.values.single { it.runnerId == "501" && it.pending } }
        assertEquals(AssignedResourceId(next.favorId), shown())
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

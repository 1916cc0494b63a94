package com.nortavo.neighborfavor.runner.feature.favor

import android.view.View
import app.assignment.AssignedResourceId
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.NavigationActivity
import host.AppDriver
import host.DeviceRunner
import host.home
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** A trip offer (a class of its own: the app signs in once a test JVM, and surefire gives each class its own). */
@RunWith(DeviceRunner::class)
class TripOfferTest {

    private val driver = AppDriver(state)

    /**
     * A trip: the server offers the runner, clocked in at Midtown, the seed's trip of favors 7101
     * and 7102 and pushes the offer as FCM would; the app acknowledges it, shows it over home, and Accept gives the
     * runner both favors of the trip and takes the runner to the favors list.
     */
    @Test
    fun tripOfferPushShowsOfferAndAcceptTakesTheTrip() {
        val home = driver.home()
        val offer = driver.pushOffer(neighborhood = 21)
        val shown = driver.offerShown(home)
        assertEquals(AssignedResourceId("801"), shown.getAssignmentInfo())
        synchronized(state) { assertTrue("trip offer not acknowledged", offer.acknowledgedAt != null) }
        shown.requireView().findViewById<View>(R.id.accept_button)!!.performClick()
        driver.run(10_000) { synchronized(state) { offer.acceptedAt != null } }
        synchronized(state) {
            assertEquals(listOf("501", "501"), listOf("7101", "7102").map { state.favors.getValue(it).runnerId })
        }
        // More than one favor accepted: the app goes to the favors list at home, not to one favor's screen.
        assertEquals(NavigationActivity::class.java.name, driver.nextIntent().component?.className)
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

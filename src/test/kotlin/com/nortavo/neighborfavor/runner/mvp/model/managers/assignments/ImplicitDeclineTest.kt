package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.feature.favor.offerShown
import com.nortavo.neighborfavor.runner.feature.favor.pushOffer
import com.nortavo.neighborfavor.runner.feature.favor.run
import host.AppDriver
import host.DeviceRunner
import host.home
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** What the offer queue does on its own with an offer left unanswered. */
@RunWith(DeviceRunner::class)
class ImplicitDeclineTest {

    private val driver = AppDriver(state)

    /**
     * An offer pushed while the runner is at home and left unanswered runs out on the phone: the app
     * declines it with the server as an implicit decline.
     */
    @Test
    fun unansweredOfferIsDeclinedImplicitly() {
        val home = driver.home()
        val offer = driver.pushOffer()
        driver.offerShown(home)
        driver.run(45_000) { synchronized(state) { offer.declinedAt != null } }
        synchronized(state) {
            assertTrue("offer not declined", offer.declinedAt != null)
            assertEquals("implicit", offer.declineType)
            assertTrue("501" in state.favors.getValue(offer.favorId).declinedBy)
        }
    }

    companion object {
        /** The seed, with offers that run out after 10 seconds. */
        private val state = BackendState.load().apply { seed.addProperty("offer_seconds", 10) }
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic fun start() { backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stop() = AppDriver.stopBackend(backend)
    }
}

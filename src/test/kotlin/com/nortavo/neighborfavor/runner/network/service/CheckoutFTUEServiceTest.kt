package com.nortavo.neighborfavor.runner.network.service

import backend.AppClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import host.DeviceRunner

/** Job 55: the checkout tutorial's pages, then marked seen. */
@RunWith(DeviceRunner::class)
class CheckoutFTUEServiceTest {
    private val app = AppClient()

    @After
    fun stop() = app.close()

    @Test
    fun tutorialPagesAreSeenOnceMarked() {
        val service = app.service<CheckoutFTUEService>()
        val first = service.getFtueList(app.runnerId, "checkout_intro", false).toBlocking().single()
        assertEquals(listOf("checkout_intro_1" to false, "checkout_intro_2" to false), first.ftue.map { it.id to it.hasSeen })
        assertEquals(1, first.warnings.size)

        service.putFtueAsSeen(app.runnerId, "checkout_intro").toBlocking().subscribe()

        val again = service.getFtueList(app.runnerId, "checkout_intro", true).toBlocking().single()
        assertEquals(listOf(true, true), again.ftue.map { it.hasSeen })
    }
}

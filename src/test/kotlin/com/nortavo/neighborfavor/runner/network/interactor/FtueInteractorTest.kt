package com.nortavo.neighborfavor.runner.network.interactor

import backend.AppClient
import backend.StoredSignIn
import com.google.gson.JsonParser
import com.nortavo.neighborfavor.runner.model.AtomicSharedPreferences
import com.nortavo.neighborfavor.runner.model.manager.FtueStore
import com.nortavo.neighborfavor.runner.network.repository.FtueRepository
import com.nortavo.neighborfavor.runner.network.service.RunnerService
import com.nortavo.neighborfavor.runner.utils.DateTimeHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import host.DeviceRunner
import java.time.Duration
import java.time.Instant

/** The first-time-use banners are fetched, cached for a day, and marked seen. */
@RunWith(DeviceRunner::class)
class FtueInteractorTest {
    private val app = AppClient()
    private val signedIn = StoredSignIn()
    private val users = signedIn.users
    private val ftuePrefs = signedIn.prefs("ftue")
    private val interactor = FtueInteractor(
        FtueRepository(app.service<RunnerService>(), FtueStore(AtomicSharedPreferences(ftuePrefs), signedIn.gson, DateTimeHelper())),
        users, DateTimeHelper())

    @After
    fun stop() = app.close()

    private fun signIn() = signedIn.signIn(app.runnerId)

    @Test
    fun loadsBannersAndMarksOneSeen() {
        signIn()
        val ftues = interactor.loadFtues().toBlocking().value()
        assertEquals(setOf("checkout_intro", "earnings_intro", "pause_intro", "3"), ftues.map { it.id }.toSet())
        assertTrue(ftues.none { it.hasSeen })

        val after = interactor.loadFtuesFor("checkout_intro").toBlocking().value()
        assertEquals(listOf("checkout_intro"), after.filter { it.hasSeen }.map { it.id })
        assertTrue("checkout_intro" in app.runner.seenFtue)
    }

    @Test
    fun cachedBannersServeForADayThenAreFetchedAgain() {
        signIn()
        interactor.loadFtues().toBlocking().value()
        app.send("PUT", "runners/${app.runnerId}/ftue/checkout_intro")
        // under a day old: the stored copy (not yet seen) is used, the backend is not asked
        assertTrue(interactor.loadFtues().toBlocking().value().none { it.hasSeen })

        val dayOld = Instant.now().minus(Duration.ofDays(1)).epochSecond
        val stored = JsonParser.parseString(ftuePrefs.getString("checkout_intro", null)).asJsonObject
        ftuePrefs.edit().putString("checkout_intro", stored.apply { addProperty("cached_at", dayOld) }.toString()).commit()
        assertTrue(interactor.loadFtues().toBlocking().value().single { it.id == "checkout_intro" }.hasSeen)
    }

    @Test(expected = IllegalArgumentException::class)
    fun nothingLoadsWithoutARunner() {
        interactor.loadFtues().toBlocking().value()
    }
}

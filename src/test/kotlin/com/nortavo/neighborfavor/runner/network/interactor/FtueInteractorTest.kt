package com.nortavo.neighborfavor.runner.network.interactor

import android.content.Context
import backend.AppClient
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.DefaultHttpUrlResolver
import com.nortavo.neighborfavor.runner.model.AtomicSharedPreferences
import com.nortavo.neighborfavor.runner.model.manager.FtueStore
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2
import com.nortavo.neighborfavor.runner.network.repository.FtueRepository
import com.nortavo.neighborfavor.runner.network.service.RunnerService
import com.nortavo.neighborfavor.runner.utils.DateTimeHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import user.User2
import java.time.Duration
import java.time.Instant

/** Job 103: the first-time-use banners are fetched, cached for a day, and marked seen. */
@RunWith(RobolectricTestRunner::class)
class FtueInteractorTest {
    private val app = AppClient()
    private val gson = Gson()
    private fun prefs(name: String) = RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)
    private val store = PreferenceStore(prefs("global"), prefs("user"), prefs("app"), prefs("templates"), gson, DefaultHttpUrlResolver())
    private val users = UserManager2(store, prefs("users"), gson)
    private val ftuePrefs = prefs("ftue")
    private val interactor = FtueInteractor(
        FtueRepository(app.service<RunnerService>(), FtueStore(AtomicSharedPreferences(ftuePrefs), gson, DateTimeHelper())),
        users, DateTimeHelper())

    @After
    fun stop() = app.close()

    private fun signIn() {
        store.accountUserIdPreference.set(app.runnerId)
        users.storeUser2(User2(app.runnerId, "runner@example.com", null, "Sam", "Rivera", null, null, null, true, true,
            false, null, null, 0L, false, false, null, "Sam", "Rivera"))
    }

    @Test
    fun loadsBannersAndMarksOneSeen() {
        signIn()
        val ftues = interactor.loadFtues().toBlocking().value()
        assertEquals(setOf("checkout_intro", "earnings_intro", "pause_intro"), ftues.map { it.id }.toSet())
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

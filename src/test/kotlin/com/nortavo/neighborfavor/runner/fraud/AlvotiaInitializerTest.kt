package com.nortavo.neighborfavor.runner.fraud

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import app.flow.AppScope
import backend.BackendServer
import backend.BackendState
import com.alvotia.core.IntentActions
import com.alvotia.core.SdkInitializer
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import feature.flags.FlagStore
import host.AppDriver
import host.DeviceRunner
import host.home
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import riskserver.RiskServer
import session.UserSessionProvider
import java.net.ServerSocket

/**
 * The app's Alvotia initializer starts the layer; the events the app tracks for the
 * signed-in runner go into the layer's SQLite event store; a batch the server can't take leaves them there, and
 * the next batch sends everything the store holds to the upload server, which takes it off the store.
 */
@RunWith(DeviceRunner::class)
class AlvotiaInitializerTest {
    private val driver = AppDriver(state)
    private val app get() = driver.app

    private fun storedTypes(): List<String> {
        val file = app.getDatabasePath(IntentActions.Databases.getEventsName())
        if (!file.exists()) return emptyList()
        val db = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
        return try {
            // The store creates its file before its table: until then, nothing is stored.
            if (DatabaseUtils.queryNumEntries(db, "sqlite_master", "type = 'table' AND name = 'events'") == 0L) return emptyList()
            db.rawQuery("SELECT event_type FROM events ORDER BY _id", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }
        } finally {
            db.close()
        }
    }

    private inline fun <reified T> AlvotiaInitializer.field(name: String): T =
        AlvotiaInitializer::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

    @Test
    fun trackedEventsAreStoredThenUploaded() {
        driver.home()

        // The layer's flag is off at start, so the app's start skipped the layer; the flag service now serves it
        // on.
        val initializer = app.featureInitializers.filterIsInstance<AlvotiaInitializer>().single()
        val flags = initializer.field<FlagStore>("featureFlagManager")
        LDClient.get().identify(LDContext.builder("runner").set(AlvotiaFlag.key, true).build())
        flags.refresh()

        initializer.initialize()
        driver.settle(20_000) { SdkInitializer.isInitialized() }
        assertTrue("layer started", SdkInitializer.isInitialized())

        val track = TrackFraudPreventionEventUseCase(
            initializer.field<AppScope>("appScope"),
            initializer.field<UserSessionProvider>("userSessionProvider"),
            flags,
        )
        // No upload server listens yet: the failed batch leaves the event in the store.
        track.trackLogin(success = true)
        driver.settle(20_000) { storedTypes().isNotEmpty() }
        driver.settle(3_000)
        assertEquals(listOf("login"), storedTypes())

        // With the server up, the next batch carries what the store still held, and the store is emptied.
        val server = RiskServer(riskPort).start()
        try {
            track.trackLogin(success = false)
            driver.settle(30_000) { server.received.isNotEmpty() && storedTypes().isEmpty() }
            val uploads = server.received.map { it.text() }
            assertTrue("$uploads", uploads.single().let { "AUTHORIZED" in it && "DENIED" in it && "\"account_id\":\"501\"" in it })
            assertTrue(server.received.single().method == "POST")
            assertEquals(emptyList<String>(), storedTypes())
        } finally {
            server.stop()
        }
    }

    companion object {
        lateinit var state: BackendState
        private lateinit var backend: BackendServer
        private val riskPort = ServerSocket(0).use { it.localPort }

        @BeforeClass @JvmStatic fun start() {
            state = BackendState.load()
            backend = AppDriver.startBackend(state)
            System.setProperty("alvotia.api.url", "http://127.0.0.1:$riskPort/")
        }

        @AfterClass @JvmStatic fun stop() {
            AppDriver.stopBackend(backend)
            System.clearProperty("alvotia.api.url")
        }
    }
}

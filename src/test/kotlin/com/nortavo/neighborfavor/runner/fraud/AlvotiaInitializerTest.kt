package com.nortavo.neighborfavor.runner.fraud

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import app.flow.AppScope
import app.logging2.Logger
import app.observability.BitdriftLogSink
import com.alvotia.core.IntentActions
import com.alvotia.core.SdkInitializer
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.nortavo.neighborfavor.runner.base.FavorApp
import feature.flags.FlagStore
import host.DeviceRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import riskserver.RiskServer
import session.UserSessionProvider
import java.net.ServerSocket

/**
 * Issue 13 (device-risk layer): the app's Alvotia initializer starts the layer; an event the app tracks is
 * kept in the layer's SQLite event store and goes, batched with what the store still holds, to the upload
 * server.
 */
@RunWith(DeviceRunner::class)
class AlvotiaInitializerTest {
    private val app = RuntimeEnvironment.getApplication() as FavorApp
    private var server: RiskServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("alvotia.api.url")
    }

    private fun waitFor(ms: Long = 20_000, done: () -> Boolean) {
        val until = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun storedTypes(): List<String> {
        val file = app.getDatabasePath(IntentActions.Databases.getEventsName())
        if (!file.exists()) return emptyList()
        val db = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
        return try {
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
    fun trackedEventIsStoredThenUploadedInABatch() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("alvotia.api.url", "http://127.0.0.1:$port/")
        shadowOf(Looper.getMainLooper()).idle()

        // The layer's flag is off at start; the flag service serves it on, as it would for this runner.
        // The flag client starts inside a lazy log block, which only the Bitdrift sink runs.
        val initializer = app.featureInitializers.filterIsInstance<AlvotiaInitializer>().single()
        val flags = initializer.field<FlagStore>("featureFlagManager")
        Logger.addSink(BitdriftLogSink())
        flags.updateUserAttributes(null, null)
        LDClient.get().identify(LDContext.builder("anonymous").set(AlvotiaFlag.key, true).build())
        flags.refresh()

        initializer.initialize()
        waitFor { SdkInitializer.isInitialized() }
        assertTrue("layer started", SdkInitializer.isInitialized())

        val track = TrackFraudPreventionEventUseCase(
            initializer.field<AppScope>("appScope"),
            initializer.field<UserSessionProvider>("userSessionProvider"),
            flags,
        )
        // No upload server yet: the event stays in the store.
        track.trackLogin(success = true)
        waitFor { storedTypes().isNotEmpty() }
        println("DBG flag=" + flags.getBoolean(AlvotiaFlag, false) + " dbs=" + app.databaseList().toList())
        com.alvotia.Alvotia.trackLocalizedEvent("direct", com.alvotia.EventProperties.newProperties())
        waitFor(5000) { storedTypes().isNotEmpty() }
        println("DBG stored=" + storedTypes() + " dbs=" + app.databaseList().toList() + " sink=" + com.alvotia.core.ServiceLocator2.getEventInfo())
        assertEquals(listOf("login"), storedTypes())

        server = RiskServer(port).start()
        track.trackLogin(success = false)
        waitFor { server!!.received.isNotEmpty() && storedTypes().isEmpty() }

        val upload = server!!.received.last().text()
        println("upload: " + server!!.received.map { it.method + " " + it.path })
        println(upload)
        assertTrue(upload, upload.contains("AUTHORIZED") && upload.contains("DENIED"))
        assertEquals(emptyList<String>(), storedTypes())
    }
}

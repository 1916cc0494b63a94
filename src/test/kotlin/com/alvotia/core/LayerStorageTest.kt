package com.alvotia.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.alvotia.AlvotiaOptions
import host.DeviceRunner
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The layer's stores: its event table, its preference bundles, versioned models and the options it keeps. */
@RunWith(DeviceRunner::class)
class LayerStorageTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The store's database refuses the main thread. */
    private fun <T> offMain(work: () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching(work) }.apply { start(); join() }
        return result!!.getOrThrow()
    }

    @Test
    fun trimmingOverTheLimitDeletesEventsOutsideTheTypeGroupsFirst() {
        val store = EventStore2.Builder()
            .setHelper(DatabaseProvider(context, "events_trim_test.db", null, 1, null))
            .setMaxCount(3)
            .setMaxBytes(Long.MAX_VALUE)
            .setTypeGroups(listOf(listOf("login", "logout")))
            .build()
        val kept = offMain {
            listOf("login", "screen", "logout", "screen").forEachIndexed { i, type ->
                store.addEvent(Event2.Builder().setTimestamp(i.toLong()).setType(type).setValues(JSONObject()).build())
            }
            store.trimToLimits()
            store.readAll().map { it.type }
        }
        assertEquals(listOf("login", "logout"), kept.sorted())
    }

    @Test
    fun aLegacyPrefsFileIsMigratedWithItsStringSet() {
        val legacy = context.getSharedPreferences("legacy_layer_prefs", Context.MODE_PRIVATE)
        legacy.edit().putStringSet("types", setOf("wifi", "gps")).putInt("count", 2).commit()
        val bundle = PrefsStore(context, "layer_store_test").getPrefs("legacy_layer_prefs")
        assertEquals(setOf("wifi", "gps"), bundle.getStringSet("types"))
        assertEquals(2, bundle.getInt("count", 0))
    }

    private class Model(version: Int) : PersistableModel(version) {
        val hooks = mutableListOf<String>()
        override fun toJson(): JSONObject = JSONObject().put("name", "model")
        override fun fromJson(json: JSONObject) {}
        override fun getStorageKey() = "versioned_model_test"
        override fun onVersionUpgrade(v1: Int, restored: String?) { hooks += "upgrade from $v1" }
        override fun onVersionDowngrade(v1: Int, restored: String?) { hooks += "downgrade from $v1" }
    }

    @Test
    fun aModelStoredByAnOlderVersionIsUpgraded() {
        Model(1).loadFromDisk(context)
        val current = Model(2)
        assertTrue(current.saveToDisk(context))
        assertEquals(listOf("upgrade from 1"), current.hooks)
    }

    @Test
    fun onAFreshInstallARequiredConsentNeedsAPrompt() {
        OptionsManager.reset(context)
        val options = OptionsManager.getInstance(context)
        options.setOptions(AlvotiaOptions.Builder().privacyConsentRequired(true).build())
        assertTrue(options.isConsentPromptRequired())
    }
}

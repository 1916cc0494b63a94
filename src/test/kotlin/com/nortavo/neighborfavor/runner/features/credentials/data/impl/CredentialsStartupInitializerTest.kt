package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import android.content.Context
import androidx.datastore.dataStoreFile
import app.flow.AppScope
import com.google.gson.Gson
import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.DefaultHttpUrlResolver
import com.nortavo.neighborfavor.runner.mvp.model.EncryptedPreferencesManager
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserSessionProviderFactory
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import user.User2

/** Job 109 (credentials start-up step): once a runner signs in, the credential files of other runners go. */
@RunWith(RobolectricTestRunner::class)
class CredentialsStartupInitializerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val gson = Gson()
    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val store = PreferenceStore(prefs("global"), prefs("user"), prefs("app"), prefs("templates"), gson, DefaultHttpUrlResolver())
    private val users = UserManager2(store, prefs("users"), gson)
    private val tokens = EncryptedPreferencesManager(store, context)
    private val appScope = AppScope()

    @After
    fun stop() = appScope.cancel()

    @Test
    fun signingInRemovesOtherRunnersCredentialFiles() {
        val keys = CredentialsKeyProvider()
        val directory = context.dataStoreFile(keys.key).apply { mkdirs() }
        listOf("runner-1", "runner-2").forEach { directory.resolve(it).writeText("{}") }
        val sessions = UserSessionProviderFactory.createSessionProvider(users, appScope, tokens)
        CredentialsStartupInitializer(DataStoreFileJanitor(context, appScope, sessions, keys)).initialize()
        Thread.sleep(200)
        assertEquals(setOf("runner-1", "runner-2"), directory.list()!!.toSet())

        store.accountUserIdPreference.set("runner-2")
        users.storeUser2(User2("runner-2", "runner@example.com", null, "Sam", "Rivera", null, null, null, true, true,
            false, null, null, 0L, false, false, null, "Sam", "Rivera"))
        tokens.setApiToken("token-2")
        val until = System.currentTimeMillis() + 5_000
        while (directory.list()!!.size > 1 && System.currentTimeMillis() < until) Thread.sleep(20)
        assertEquals(listOf("runner-2"), directory.list()!!.toList())
    }
}

package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import androidx.datastore.dataStoreFile
import app.flow.AppScope
import backend.StoredSignIn
import com.nortavo.neighborfavor.runner.mvp.model.EncryptedPreferencesManager
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserSessionProviderFactory
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import host.DeviceRunner
import org.robolectric.RuntimeEnvironment

/** The credentials start-up step: once a runner signs in, the credential files of other runners go. */
@RunWith(DeviceRunner::class)
class CredentialsStartupInitializerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val signedIn = StoredSignIn()
    private val users = signedIn.users
    private val tokens = EncryptedPreferencesManager(signedIn.store, context)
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

        signedIn.signIn("runner-2")
        tokens.setApiToken("token-2")
        val until = System.currentTimeMillis() + 5_000
        while (directory.list()!!.size > 1 && System.currentTimeMillis() < until) Thread.sleep(20)
        assertEquals(listOf("runner-2"), directory.list()!!.toList())
    }
}

/*
 * Keeps an API token in encrypted shared preferences that are opened on first use, and mirrors the
 * latest token in a StateFlow for observers. getApiToken and getEncryptedPreferences open the
 * store, synchronized on the instance. setApiToken and clearApiToken write to storage only after
 * the store is open, though they update the flow either way. If opening fails, the keystore master
 * key entry and the backing file are wiped, the error is logged, and a
 * CreateEncryptedSharedPrefsException is thrown. getApiToken turns that exception into a null
 * token, so a later call tries again.
 */
package com.nortavo.neighborfavor.runner.mvp.model

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.google.firebase.crashlytics.FirebaseCrashlytics

import com.nortavo.neighborfavor.runner.utils.LogHelper

import java.security.KeyStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class EncryptedPreferencesManager(
    private val preferencesManager: PreferenceStore,
    private val context: Context
) {

    /**
     * Stays null until an open succeeds, so after a failure each synchronized getter retries the
     * open.
     */
    private var encryptedPrefs: SharedPreferences? = null


    /**
     * Holds null until the first read. After clearApiToken it holds the empty string rather than
     * null.
     */
    private var _apiV5TokenFlow = MutableStateFlow<String?>(null)
    val apiV5TokenFlow = _apiV5TokenFlow.asStateFlow()



    private fun createEncryptedPrefs(): SharedPreferences {
        try {
            val formattedTime = formatRebootTime()
            // Crash reports then carry the device boot time alongside any failure below.
            FirebaseCrashlytics.getInstance().setCustomKey("last reboot time", formattedTime)


            val masterKey = MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            // Key names use deterministic AES256-SIV so the same name always encrypts alike and
            // lookups work, while values use AES256-GCM.
            return EncryptedSharedPreferences.create(
                context,
                ENCRYPTION_PREFS_FILE,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            // Wiping before rethrowing means the next attempt starts with a fresh key and an empty
            // file, so any stored token is lost.
            resetSecureStorage()
            val installationId = preferencesManager.installationIdPreference.get() as String?
            installationId?.let { id -> LogHelper.logError(Application::class.java.name, e, " installation Id: $id") }
            LogHelper.logError(Application::class.java.name, e, "Could not encrypt data!!!")
            throw CreateEncryptedSharedPrefsException(e)
        }
    }

    private fun formatRebootTime(): String {
        // Boot time is now minus time since boot, for example 1,000,000 ms minus 400,000 ms gives
        // a boot moment of 600,000 ms since the epoch.
        val bootTimeMillis = System.currentTimeMillis() - SystemClock.elapsedRealtime()
        val date = Date(bootTimeMillis)
        val formatter = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.getDefault()
        )
        return formatter.format(date)
    }

    private fun resetSecureStorage() {

        // The Android keystore must be loaded with a null parameter before entries can be deleted.
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)

        // Delete the corrupted MasterKey alias
        val keyAlias = "_androidx_security_master_key_"
        keyStore.deleteEntry(keyAlias)


        // Clear the corresponding SharedPreferences file
        val securePreferences = context.getSharedPreferences(
            ENCRYPTION_PREFS_FILE,
            Context.MODE_PRIVATE
        )
        securePreferences.edit().clear().apply()


    }

    /**
     * Remove API token from secure storage
     */
    fun clearApiToken() {
        encryptedPrefs?.edit()?.remove(KEY_V5_API_TOKEN)?.apply()
        _apiV5TokenFlow.update { "" } // Clear the flow
    }

    @Synchronized
    fun getApiToken(): String? {
        // A missing key reads as the empty string, so a null token here means only that the store
        // could not be opened.
        val token = if (encryptedPrefs == null) {
            try {
                encryptedPrefs = createEncryptedPrefs()
                encryptedPrefs?.getString(KEY_V5_API_TOKEN, "")
            } catch (e: CreateEncryptedSharedPrefsException) {
                null
            }
        } else {
            encryptedPrefs?.getString(KEY_V5_API_TOKEN, "")
        }

        // Every read republishes to the flow, including a null from a failed open.
        _apiV5TokenFlow.update { token }
        return token
    }

    /**
     * The encrypted preferences themselves, created on first use as in [getApiToken]. Unlike
     * [getApiToken], a failure to open them is thrown ([CreateEncryptedSharedPrefsException]) once
     * storage has been reset, and the next call tries again.
     */
    @Synchronized
    fun getEncryptedPreferences(): SharedPreferences =
        encryptedPrefs ?: createEncryptedPrefs().also { encryptedPrefs = it }

    /**
     * Store an encrypted value (like session token)
     */
    fun setApiToken(apiToken: String) {
        // Before either getter has opened the store, this changes only the flow and nothing is
        // persisted.
        encryptedPrefs?.edit()?.putString(KEY_V5_API_TOKEN, apiToken)?.apply()
        _apiV5TokenFlow.update { apiToken } // Update flow with the new token
    }

    companion object {
        private const val ENCRYPTION_PREFS_FILE = "favor_runner_secret_prefs"
        private const val KEY_V5_API_TOKEN = "api_token"
    }

    /**
     * Wraps the original failure as its cause so callers can catch this one type.
     */
    class CreateEncryptedSharedPrefsException(cause: Throwable) : RuntimeException(cause)
}

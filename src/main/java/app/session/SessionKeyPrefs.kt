/*
 * Keeps one session key record in private SharedPreferences. The record is encrypted with a seed,
 * which is the Base64 of the user key passed in. Loading first checks that the stored seed matches
 * the caller's encoded key. On a mismatch it wipes the whole file, so only one user's record
 * survives. The preferences open lazily on first use.
 */
package app.session

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import app.broadcast.GsonHolder
import app.chat.log.Logger
import app.crypto.Encryption
import com.google.gson.JsonObject
import com.sendbird.android.internal.constant.Service

private const val PREFERENCE_FILE_NAME = "com.sendbird.sdk.messaging.keystore"
private const val PREFERENCE_KEY_SEED = "PREFERENCE_KEY_SEED"
private const val PREFERENCE_KEY_SESSION_KEY = "PREFERENCE_KEY_SESSION_KEY"

class SessionKeyPrefs(context: Context) {
    private val preferences: Lazy<SharedPreferences> = lazy {
            context.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)
        }

    /**
     * NO_WRAP keeps the output free of line breaks, so the same input always compares equal; "abc"
     * becomes "YWJj".
     */
    private fun encodeKey(key: String): String =
        Base64.encodeToString(key.toByteArray(), Base64.NO_WRAP)

    /**
     * Returns the encoded seed so the caller encrypts with exactly what was stored.
     */
    private fun saveSeed(key: String): String {
        val encryptKey = encodeKey(key)
        getPreferences().edit().putString(PREFERENCE_KEY_SEED, encryptKey).apply()
        return encryptKey
    }

    private fun getPreferences(): SharedPreferences = preferences.value

    fun clear() {
        getPreferences().edit().clear().apply()
    }

    fun loadSessionKeyInfo(key: String): SessionKeyInfo? {
        // A missing or empty seed means nothing was saved, so it returns null without touching
        // storage.
        val storedKey = getPreferences().getString(PREFERENCE_KEY_SEED, null)?.takeIf { it.isNotEmpty() }
            ?: return null
        // A different user key clears all entries, including the encrypted record.
        if (encodeKey(key) != storedKey) {
            clear()
            return null
        }
        return getStoredSessionKey()?.takeIf { it.isNotEmpty() }?.let { encryptedSessionKey ->
            try {
                val decryptedJson = Encryption.decrypt(storedKey, encryptedSessionKey)
                // Decrypted text that Gson cannot parse is treated as a bare session key granted
                // both Chat and Feed.
                val json = try {
                    GsonHolder.gson.fromJson(decryptedJson, JsonObject::class.java)
                } catch (e: Exception) {
                    return SessionKeyInfo(decryptedJson, listOf(Service.Chat, Service.Feed))
                }
                SessionKeyInfo.fromJson(json)
            } catch (e: Exception) {
                Logger.devThrowable(e)
                null
            }
        }
    }

    /**
     * The seed is written before encryption, so it stays stored even if encryption fails. Failures
     * are only logged. Both writes use apply, which returns before the disk write finishes.
     */
    fun saveSessionKey(key: String, sessionKeyInfo: SessionKeyInfo) {
        try {
            val seed = saveSeed(key)
            val encryptedKey = Encryption.encrypt(seed, sessionKeyInfo.toJson().toString())
            getPreferences().edit().putString(PREFERENCE_KEY_SESSION_KEY, encryptedKey).apply()
        } catch (e: Exception) {
            Logger.errorThrowable(e)
        }
    }

    fun getStoredSessionKey(): String? = getPreferences().getString(PREFERENCE_KEY_SESSION_KEY, null)
}

package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value store of the chat layer's sync state (synced channel urls, tokens, completion flags),
 * kept in private SharedPreferences. Calls made before [init] read nothing and write nothing.
 */
object PrefsStore {
    private const val PREFS_NAME = "com.sendbird.sdk.messaging.local_cache_preference"

    @Volatile
    private var prefs: SharedPreferences? = null

    @JvmStatic
    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getString(key: String): String? = prefs?.getString(key, null)

    @JvmStatic
    fun putString(key: String, value: String?) {
        prefs?.edit()?.putString(key, value)?.apply()
    }

    @JvmStatic
    fun getBoolean(key: String): Boolean? = prefs?.takeIf { it.contains(key) }?.getBoolean(key, false)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        prefs?.edit()?.putBoolean(key, value)?.apply()
    }

    @JvmStatic
    fun getNumber(key: String): Long? = prefs?.takeIf { it.contains(key) }?.getLong(key, 0L)

    @JvmStatic
    fun putNumber(key: String, value: Number) {
        prefs?.edit()?.putLong(key, value.toLong())?.apply()
    }

    @JvmStatic
    fun remove(key: String) {
        prefs?.edit()?.remove(key)?.apply()
    }

    @JvmStatic
    fun clear() {
        prefs?.edit()?.clear()?.apply()
    }
}

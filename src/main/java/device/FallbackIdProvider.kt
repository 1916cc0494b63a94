package device

import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * The device id the fraud SDK and the login calls send: the Android id, or, where the device gives
 * none, a random id kept in the app's preferences so it stays the same across launches.
 */
object FallbackIdProvider {
    private const val PREFS = "fallback_id"
    private const val KEY_ID = "mobile_uid"

    @JvmStatic
    fun getForterMobileUid(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) return androidId
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return prefs.getString(KEY_ID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_ID, it).apply()
        }
    }
}

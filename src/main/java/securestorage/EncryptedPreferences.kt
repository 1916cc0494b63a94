package securestorage

import android.content.Context
import android.content.SharedPreferences
import com.nortavo.neighborfavor.runner.mvp.model.EncryptedPreferencesManager
import imageauth.ImageAuthProvider
import imageauth.ImageAuthProviderWiring
import imageauth.ImageAuthRepository

/**
 * The encrypted preferences file of [EncryptedPreferencesManager] as plain [SharedPreferences], for
 * values kept beside the API token (stored users, chat counters, the login screen's values). The
 * file is opened on first use, not when this object is built. As an [ImageAuthRepository] it is the
 * image auth provider that [ImageAuthProviderWiring] gives.
 */
class EncryptedPreferences(
    context: Context,
    private val encryptedPreferencesManager: EncryptedPreferencesManager,
) : SharedPreferences, ImageAuthRepository,
    ImageAuthProvider by ImageAuthProviderWiring().provideImageAuthProvider(context, encryptedPreferencesManager) {

    private val preferences: SharedPreferences by lazy { encryptedPreferencesManager.getEncryptedPreferences() }

    override fun getAll(): MutableMap<String, *> = preferences.all

    override fun getString(key: String?, defValue: String?): String? = preferences.getString(key, defValue)

    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? =
        preferences.getStringSet(key, defValues)

    override fun getInt(key: String?, defValue: Int): Int = preferences.getInt(key, defValue)

    override fun getLong(key: String?, defValue: Long): Long = preferences.getLong(key, defValue)

    override fun getFloat(key: String?, defValue: Float): Float = preferences.getFloat(key, defValue)

    override fun getBoolean(key: String?, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    override fun contains(key: String?): Boolean = preferences.contains(key)

    override fun edit(): SharedPreferences.Editor = preferences.edit()

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
        preferences.registerOnSharedPreferenceChangeListener(listener)

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
}

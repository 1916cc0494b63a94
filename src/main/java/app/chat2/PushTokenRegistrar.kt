package app.chat2

import android.content.Context
import android.content.SharedPreferences
import com.brivodor.delivery.shared.chat.ApplicationType
import com.brivodor.delivery.shared.chat.network.TokenRegistrationRequest

/**
 * Keeps the last FCM push token in the secure preferences and turns it into a chat token
 * registration request for the listener.
 */
class PushTokenRegistrar(
    private val preferences: SharedPreferences,
    private val context: Context
) {
    private var listener: TokenRegistrationListener? = null

    fun setListener(listener: TokenRegistrationListener?) {
        this.listener = listener
    }

    fun storePushToken(token: String?) {
        preferences.edit().putString(KEY_PUSH_TOKEN, token).apply()
    }

    fun getStoredPushToken(): String = preferences.getString(KEY_PUSH_TOKEN, null).orEmpty()

    /**
     * Without a stored token the listener only hears an error; nothing is sent.
     */
    fun registerToken(applicationType: ApplicationType, userId: String) {
        val token = getStoredPushToken()
        if (token.isEmpty()) {
            listener?.onError("No push token stored for ${context.packageName}")
            return
        }
        listener?.onRegistrationRequest(
            TokenRegistrationRequest(
                applicationType = applicationType.type,
                token = token,
                tokenType = TOKEN_TYPE,
                userId = userId
            ),
            userId
        )
    }

    private companion object {
        const val KEY_PUSH_TOKEN = "chat_push_token"
        const val TOKEN_TYPE = "gcm"
    }
}

package app.chat2

import android.content.SharedPreferences
import com.brivodor.delivery.shared.chat.ApplicationType
import com.brivodor.delivery.shared.chat.network.TokenRegistrationRequest

/**
 * Keeps the device's push token in [preferences] and turns it into chat push registrations for
 * the listener to send.
 */
class PushTokenRegistrar(private val preferences: SharedPreferences) {
    private var listener: TokenRegistrationListener? = null

    fun setListener(listener: TokenRegistrationListener) {
        this.listener = listener
    }

    fun storePushToken(token: String) {
        preferences.edit().putString(KEY_PUSH_TOKEN, token).apply()
    }

    /** The stored push token, or "" before one arrived. */
    fun getStoredPushToken(): String = preferences.getString(KEY_PUSH_TOKEN, null).orEmpty()

    /** Asks the listener to register the stored token for [userId]; without a token it reports an error. */
    fun registerToken(applicationType: ApplicationType, userId: String) {
        val token = getStoredPushToken()
        if (token.isEmpty()) {
            listener?.onError("No push token to register for chat")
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

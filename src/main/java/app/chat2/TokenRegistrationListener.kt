package app.chat2

import com.brivodor.delivery.shared.chat.network.TokenRegistrationRequest

/**
 * Told by PushTokenRegistrar when a chat push token is ready to be sent to the backend, or why it
 * is not.
 */
interface TokenRegistrationListener {
    fun onError(msg: String)

    fun onRegistrationRequest(tokenRegistrationRequest: TokenRegistrationRequest, userId: String)
}

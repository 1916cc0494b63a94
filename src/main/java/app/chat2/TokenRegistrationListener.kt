package app.chat2

import com.brivodor.delivery.shared.chat.network.TokenRegistrationRequest

/**
 * Sends the chat push token registrations the registrar builds, and hears why one could not be
 * built.
 */
interface TokenRegistrationListener {
    fun onError(msg: String)

    fun onRegistrationRequest(tokenRegistrationRequest: TokenRegistrationRequest, userId: String)
}

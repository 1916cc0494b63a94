/*
 * Outgoing LOGI command carrying the token and session flag, marked for cancellation on socket
 * disconnection and sent without a session key.
 */
package app.command2

import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.CommandType

internal class LoginCommand(private val token: String?, private val expiringSession: Boolean) : SendbirdCommand(CommandType.LOGI) {
    override val isCancelOnSocketDisconnection = true
    override val body: JsonObject
        get() = JsonObject().apply {
            addProperty("token", token)
            // The boolean goes out as a number, e.g. true becomes "expiring_session": 1.
            addProperty("expiring_session", if (expiringSession) 1 else 0)
        }
}

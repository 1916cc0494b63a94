/*
 * Parses an incoming EROR payload into a SendbirdException carrying the server's message and code.
 */
package app.command2

import app.json.getIntOrDefault
import app.json.getStringOrDefault
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.commands.CommandType

internal class ErrorCommand(payload: String) : ReceiveSbCommand(CommandType.EROR, payload) {
    /**
     * A missing code falls back to 0 and a missing message to an empty string.
     */
    private val code = json.getIntOrDefault("code", 0)
    private val message = json.getStringOrDefault("message", "")
    val exception: SendbirdException = SendbirdException(message, code)

}

/*
 * Parses an incoming EXPR payload; reason falls back to 400309 when the field is missing.
 */
package app.command2

import app.json.getIntOrDefault
import app.json.getLongOrDefault
import com.sendbird.android.internal.network.commands.CommandType

internal class SessionExpiredCommand(payload: String) : ReceiveSbCommand(CommandType.EXPR, payload) {
    private val expiresIn = json.getLongOrDefault("expires_in", 0L)
    val reason = json.getIntOrDefault("reason", 400309)
}

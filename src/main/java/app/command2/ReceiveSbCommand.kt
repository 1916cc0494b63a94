/*
 * Serves as the base for commands received as JSON text. It parses the payload once at
 * construction and hands the object to subclasses through json. Subclass property initializers can
 * read json because this base class initializes first. It also derives whether an ack is needed
 * and any unread-count part. ensureRequestId may rewrite both json and payload so that an id found
 * under request_id is also stored as req_id.
 */
package app.command2

import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.CommandType
import app.command.Command
import app.json.getStringOrDefault
import app.json.getStringOrNull
import app.chat.log.Logger
import app.broadcast.GsonHolder

abstract class ReceiveSbCommand(
    val commandType: CommandType,
    var payload: String,
    val isFromFallbackApi: Boolean = false
) : Command {
    /**
     * A payload that can't be parsed, or isn't an object, becomes an empty object. Every later
     * lookup on json then returns its default or null.
     */
    val json = try {
        jsonParser.parse(payload).asJsonObject
    } catch (e: Exception) {
        JsonObject()
    }

    var requestId: String? = json.getStringOrNull("req_id")

    val requestIdInPayload: String
        get() = json.getStringOrDefault("request_id", "")

    open fun requiresAck(): Boolean = when (commandType) {
        CommandType.MESG, CommandType.FILE, CommandType.ADMM, CommandType.BRDM, CommandType.MEDI,
        CommandType.AEDI, CommandType.FEDI, CommandType.MRCT, CommandType.READ, CommandType.DLVR,
        CommandType.SYEV, CommandType.DELM, CommandType.MTHD, CommandType.PEDI, CommandType.VOTE -> true
        CommandType.LOGI, CommandType.MCNT, CommandType.USEV, CommandType.EROR, CommandType.ENTR,
        CommandType.EXIT, CommandType.MACK, CommandType.TPST, CommandType.TPEN, CommandType.PING,
        CommandType.PONG, CommandType.EXPR, CommandType.UNRD -> false
    }

    /**
     * Built only when unread_cnt is present, and it wraps the whole command object, not just that
     * key.
     */
    val unreadCountCommand = if (json.has("unread_cnt")) {
        UnreadCountCommand(json)
    } else {
        null
    }

    fun ensureRequestId() {
        Logger.devFormatted("command: [$commandType], ackRequired: ${commandType.isAckRequired()}, req_id: $requestId, request_id: $requestIdInPayload")
        // A non-empty req_id already in the payload is kept as is.
        if (!requestId.isNullOrEmpty()) return

        // Only ack-required types copy request_id into req_id. The payload is reserialized
        // afterwards so its text stays in step with json.
        if (commandType.isAckRequired() && requestIdInPayload.isNotEmpty()) {
            json.addProperty("req_id", requestIdInPayload)
            payload = GsonHolder.gson.toJson(json)
            requestId = requestIdInPayload
        }
    }

    override fun toString(): String {
        return "ReceiveSBCommand(commandType=$commandType, payload='$payload', fromFallbackApi=$isFromFallbackApi, requestId=$requestId, requestIdInPayload='$requestIdInPayload', unreadCountCommand=$unreadCountCommand)"
    }
}

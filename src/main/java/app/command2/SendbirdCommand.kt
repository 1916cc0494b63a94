/*
 * Base for outgoing commands: subclasses supply a JSON body, and this class assigns a request id,
 * adds it to the body as "req_id" and serializes the command as its type name followed directly by
 * that JSON and a newline, e.g. "ENTR{...}\n".
 */
package app.command2

import app.command.Command
import app.json.generateRequestId
import app.json.toJsonString
import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.CommandType

abstract class SendbirdCommand(
    val commandType: CommandType,
    requestId: String? = null
) : Command {
    abstract val body: JsonObject

    // Commands that expect an ack (and errors) get a generated request id, others an empty one
    val requestId = requestId ?: if (commandType.isAckRequired || commandType == CommandType.EROR) {
        generateRequestId()
    } else ""

    open val isCancelOnSocketDisconnection = false

    /**
     * Every command type except LOGI needs a session key.
     */
    val isSessionKeyRequired = commandType != CommandType.LOGI

    open fun getFallbackHandler(): FallbackApiHandler? = null

    /**
     * An explicitly passed empty id also turns the expectation off.
     */
    val isAckExpected get() = requestId.isNotEmpty()

    val payload: String
        get() {
            val body = body
            body.addProperty("req_id", requestId)
            return body.toJsonString()
        }

    final override fun serialize(): String {
        return "${commandType.name}$payload\n"
    }

    /**
     * Reading body and payload here builds the JSON again on each call.
     */
    override fun toString(): String {
        return "SendSBCommand(commandType=$commandType, body=$body, cancelOnSocketDisconnection=$isCancelOnSocketDisconnection, isSessionKeyRequired=$isSessionKeyRequired, requestId='$requestId', payload='$payload')"
    }


}

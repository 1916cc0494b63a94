/*
 * Builds the outgoing MACK command, whose body is a JSON object holding the channel URL and
 * message id given at construction, under channel_url and msg_id.
 */
package app.command2

import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.CommandType

class AckCommand(private val channelUrl: String, private val msgId: Long) :
    SendbirdCommand(CommandType.MACK) {

    override val body: JsonObject
        get() {
            val obj = JsonObject()
            obj.addProperty(
                "channel_url",
                channelUrl
            )
            obj.addProperty(
                "msg_id",
                msgId
            )
            return obj
        }
}

/*
 * Builds the outgoing READ command, whose body carries only the channel URL given at construction.
 */
package app.command2

import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.CommandType

/**
 * This class represents mark read command.
 */
class MarkReadCommand(private val channelUrl: String) : SendbirdCommand(CommandType.READ) {

    override val body: JsonObject
        get() {
            val obj = JsonObject()
            obj.addProperty(
                "channel_url",
                channelUrl
            )
            return obj
        }
}

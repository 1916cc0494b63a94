/*
 * Outgoing ENTR command whose JSON body, rebuilt on each access, carries only the channel URL.
 */
package app.command2

import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.CommandType

internal class EnterChannelCommand(private val channelUrl: String) : SendbirdCommand(CommandType.ENTR) {
    override val body: JsonObject
        get() = JsonObject().apply {
            addProperty("channel_url", channelUrl)
        }
}

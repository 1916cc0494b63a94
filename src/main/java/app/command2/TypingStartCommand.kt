/*
 * Outgoing TPST command whose body, rebuilt on each access, holds the channel URL and the time
 * passed in by the caller.
 */
package app.command2

import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.CommandType

internal class TypingStartCommand(
    private val channelUrl: String,
    private val time: Long
) : SendbirdCommand(CommandType.TPST) {

    override val body: JsonObject
        get() = JsonObject().apply {
            addProperty("channel_url", channelUrl)
            addProperty("time", time)
        }
}

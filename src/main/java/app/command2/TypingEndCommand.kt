/*
 * Outgoing TPEN command carrying the channel URL and the caller-supplied time; its body has the
 * same shape as TypingStartCommand's.
 */
package app.command2

import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.CommandType

internal class TypingEndCommand(private val channelUrl: String, private val time: Long) : SendbirdCommand(CommandType.TPEN) {
    override val body: JsonObject
        get() = JsonObject().apply {
            addProperty("channel_url", channelUrl)
            addProperty("time", time)
        }
}

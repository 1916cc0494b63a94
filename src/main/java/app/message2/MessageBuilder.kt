package app.message2

import app.channel.broadcast.ChannelManager
import app.sendbird.connection.ConnectionManager
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel2
import com.sendbird.android.params.UserMessageCreateParams

/** Builds the messages the user sends. */
object MessageBuilder {
    /** A pending user message of the group channel, made from the create params. */
    fun buildUserMessage(
        params: UserMessageCreateParams,
        context: ConnectionManager,
        channelManager: ChannelManager,
        channel: BaseChannel
    ): UserMessage = UserMessage(context, channelManager, channel as GroupChannel2, params)
}

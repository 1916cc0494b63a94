package app.message2

import app.channel.broadcast.ChannelManager
import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonObject
import com.sendbird.android.channel.GroupChannel2
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.user.Sender

/**
 * A message the user sends: a file message or a message of several files.
 */
sealed class SendableMessage : BaseMessage {
    protected constructor(
        context: ConnectionManager,
        channelManager: ChannelManager,
        jsonObject: JsonObject
    ) : super(context, channelManager, jsonObject)

    protected constructor(
        context: ConnectionManager,
        channelManager: ChannelManager,
        channel: GroupChannel2,
        requestId: String,
        createdAt: Long,
        sender: Sender,
        sendingStatus: SendingStatus
    ) : super(context, channelManager, channel, requestId, createdAt, sender, sendingStatus)
}

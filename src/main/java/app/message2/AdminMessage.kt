/*
 * Represents an admin message built from a JSON object and handed to BaseMessage, with fixed
 * values where the base expects client-side send state. It always reports SUCCEEDED, has an empty
 * request id, no sender and no create params, and it ignores status and retry-count callbacks.
 * Serializing takes the base JSON and adds the admin type tag.
 */
package app.message2

import app.channel.broadcast.ChannelManager
import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonObject
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.params.BaseMessageCreateParams
import com.sendbird.android.user.Sender

class AdminMessage(
    context: ConnectionManager,
    channelManager: ChannelManager,
    obj: JsonObject
) : BaseMessage(context, channelManager, obj) {
    override val requestId: String
        get() = ""

    override val sendingStatus: SendingStatus
        get() = SendingStatus.SUCCEEDED

    override fun onSendingStatusChanged(status: SendingStatus) {
        // ignore
    }

    override fun onRetryCountChanged(retryCount: Int) {
        // ignore
    }

    override val createParams: BaseMessageCreateParams?
        get() = null

    override fun toJson(): JsonObject {
        return super.toJson().apply {
            // Gson's addProperty replaces any existing "type" key, so the admin tag wins over
            // anything the base JSON put there.
            addProperty("type", MessageTypeFilter.ADMIN.value)
        }
    }

    override fun isReadOnly(): Boolean {
        return false
    }

    override val sender: Sender?
        get() = null

    override val sortOrder: Int
        get() = -1

    override fun toString(): String {
        return """
            ${super.toString()}
            AdminMessage{}
        """.trimIndent()
    }
}

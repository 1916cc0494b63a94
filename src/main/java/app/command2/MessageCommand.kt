/*
 * Holds the fields shared by message commands and turns them into the JSON object that subclasses
 * such as FileMessageCommand then extend with their own keys. Most optional fields are written
 * only when they carry a meaningful value, so absent keys stand for defaults.
 */
package app.command2

import app.json.putCollectionIfNotEmpty
import app.json.putIf
import app.json.putValue
import app.json.toJsonArray
import app.message2.AppleCriticalAlertOptions
import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.CommandType
import com.sendbird.android.message.MentionType
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.message.PushNotificationDeliveryOption

sealed class MessageCommand(
    commandType: CommandType,
    requestId: String?,
    val parentMessageId: Long,
    val channelUrl: String,
    val data: String?,
    val customType: String?,
    val mentionType: MentionType?,
    val mentionedUserIds: List<String>?,
    val pushNotificationDeliveryOption: PushNotificationDeliveryOption?,
    val metaArrays: List<MessageMetaArray>?,
    val appleCriticalAlertOptions: AppleCriticalAlertOptions?,
    val replyToChannel: Boolean,
    val isPinnedMessage: Boolean
) : SendbirdCommand(commandType, requestId) {

    /**
     * Builds a fresh JsonObject on each call, so callers can add keys to it without affecting
     * later calls.
     */
    fun toJson(): JsonObject {
        val message = JsonObject()
        // Omitted when parentMessageId is zero or negative. For example, 0 leaves the key out,
        // while 42 is written.
        message.putIf("parent_message_id", parentMessageId) { parentMessageId > 0L }
        message.addProperty("channel_url", channelUrl)
        message.addProperty("data", data)
        message.addProperty("custom_type", customType)
        message.putValue("mention_type", mentionType?.value)
        // Mentioned ids are considered only for USERS mentions. With any other type, or with null,
        // they are dropped even when the list has entries.
        if (mentionType == MentionType.USERS) {
            message.putCollectionIfNotEmpty("mentioned_user_ids", mentionedUserIds)
        }
        metaArrays?.takeIf { it.isNotEmpty() }?.let {
            message.add("metaarray", it.map(MessageMetaArray::e).toJsonArray())
        }
        // The key is present only for SUPPRESS and always carries the fixed value suppress. Any
        // other option leaves it out.
        message.putIf(
            key = "push_option",
            value = "suppress"
        ) { pushNotificationDeliveryOption == PushNotificationDeliveryOption.SUPPRESS }

        metaArrays?.takeIf { it.isNotEmpty() }?.let {
            message.add("metaarray", it.map(MessageMetaArray::e).toJsonArray())
        }
        // Written only when options are given, as their own nested JSON object.
        appleCriticalAlertOptions?.let {
            message.add("apple_critical_alert_options", it.toJson())
        }
        // Both flags are written only when true, so false leaves the key absent.
        message.putIf("reply_to_channel", replyToChannel) { replyToChannel }
        message.putIf("pin_message", isPinnedMessage) { isPinnedMessage }

        return message
    }
}

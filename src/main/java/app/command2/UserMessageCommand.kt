/*
 * Outgoing MESG command for a text message: the shared message fields go through MessageCommand,
 * and this class adds the text, translation targets, silent flag, poll id and mention template,
 * and exposes an optional API fallback handler.
 */
package app.command2

import app.message2.AppleCriticalAlertOptions
import app.json.putCollectionIfNotEmpty
import app.json.putIf
import app.json.putValue
import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.CommandType
import com.sendbird.android.message.MentionType
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.message.PushNotificationDeliveryOption

internal class UserMessageCommand(
    requestId: String?,
    parentMessageId: Long,
    channelUrl: String,
    private val message: String,
    data: String?,
    customType: String?,
    mentionType: MentionType?,
    private val mentionedMessageTemplate: String?,
    mentionedUserIds: List<String>?,
    pushNotificationDeliveryOption: PushNotificationDeliveryOption?,
    metaArray: List<MessageMetaArray>?,
    private val targetLanguages: List<String>?,
    private val silent: Boolean,
    appleCriticalAlertOptions: AppleCriticalAlertOptions?,
    private val pollId: Long?,
    replyToChannel: Boolean,
    isPinnedMessage: Boolean,
    private val fallbackApiHandler: FallbackApiHandler?
) : MessageCommand(
    CommandType.MESG,
    requestId,
    parentMessageId,
    channelUrl,
    data,
    customType,
    mentionType,
    mentionedUserIds,
    pushNotificationDeliveryOption,
    metaArray,
    appleCriticalAlertOptions,
    replyToChannel,
    isPinnedMessage
) {
    /**
     * The body starts from the parent's toJson() output and then adds the user-message fields on
     * top, rebuilt on each access.
     */
    override val body: JsonObject
        get() = toJson().apply {
            addProperty("message", message)
            putCollectionIfNotEmpty("target_langs", targetLanguages)
            // The condition lambda reads isSilent, which returns the same silent value passed in.
            putIf("silent", silent) { isSilent }
            putValue("poll_id", pollId)
            putValue("mentioned_message_template", mentionedMessageTemplate)
        }

    /**
     * Returns the handler given at construction, which buildUserMessageData sets only when the
     * fallback API is enabled.
     */
    override fun getFallbackHandler(): FallbackApiHandler? = fallbackApiHandler
    val isSilent get() = silent
}

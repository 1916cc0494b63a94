/*
 * Outgoing MEDI command for editing a user message: it keeps the typed params, returns them from
 * getParams so buildBaseBody picks up the common fields, then adds the message text and mention
 * template.
 */
package app.command2

import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.CommandType
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.params.UserMessageUpdateParams
import app.json.putValue

internal class UserMessageUpdateCommand(
    channelUrl: String,
    messageId: Long,
    private val params: UserMessageUpdateParams?,
    metaArrays: List<MessageMetaArray>?,
    addMetaArray: Boolean,
    metaArrayKey: Boolean?,
) : MessageUpdateCommand(
    commandType = CommandType.MEDI,
    channelUrl = channelUrl,
    messageId = messageId,
    params = params,
    metaArrays = metaArrays,
    addMetaArray = addMetaArray,
    metaArrayKey = metaArrayKey
) {
    override fun getParams() = params

    override val body: JsonObject
        get() {
            return buildBaseBody().apply {
                // Both values come from the same params; null params leave each value null.
                putValue("message", params?.message)
                putValue("mentioned_message_template", params?.mentionedMessageTemplate)
            }
        }
}

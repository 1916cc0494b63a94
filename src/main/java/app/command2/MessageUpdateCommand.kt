/*
 * Shared base for message edit commands: buildBaseBody writes the channel URL, message id, the
 * fields common to all update params and an optional meta array change, and subclasses add their
 * own fields on top.
 */
package app.command2

import app.json.putValue
import app.json.toJsonArray
import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.CommandType
import com.sendbird.android.message.MentionType
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.params.BaseMessageUpdateParams

internal sealed class MessageUpdateCommand(commandType: CommandType,
                                           private val channelUrl: String,
                                           private val messageId: Long,
                                           private val params: BaseMessageUpdateParams?,
                                           private val metaArrays: List<MessageMetaArray>?,
                                           private val addMetaArray: Boolean,
                                           private val metaArrayKey: Boolean?,
) : SendbirdCommand(commandType) {
    /**
     * Subclasses return their typed params here; the base body reads every common field through
     * this call rather than through the constructor field.
     */
    abstract fun getParams(): BaseMessageUpdateParams?

    fun buildBaseBody() = JsonObject().apply {
        addProperty("channel_url", channelUrl)
        addProperty("msg_id", messageId)
        putValue("data", getParams()?.data)
        putValue("custom_type", getParams()?.customType)
        putValue("mention_type", getParams()?.mentionType?.value)
        // Mentioned user ids are written only for USERS mentions; other mention types send no id
        // list.
        if (getParams()?.mentionType == MentionType.USERS) {
            putValue("mentioned_user_ids", getParams()?.mentionedUserIds)
        }
        // A null or empty meta array list adds no "metaarray" key at all.
        if (!metaArrays.isNullOrEmpty()) {
            val metaArrayObject = JsonObject()
            val array = metaArrays.map { it.e() }
            metaArrayObject.add("array", array.toJsonArray())
            // The flag picks the mode, e.g. addMetaArray false yields mode "remove"; upsert is set
            // to true in both cases.
            if (addMetaArray) {
                metaArrayObject.addProperty("mode", "add")
            } else {
                metaArrayObject.addProperty("mode", "remove")
            }
            metaArrayObject.addProperty("upsert", true)
            add("metaarray", metaArrayObject)
        }

    }
}

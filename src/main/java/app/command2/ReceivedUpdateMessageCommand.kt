/*
 * Base for received message-update commands that pulls the previous state out of the payload's
 * old_values object. The three fields are read in order, and each later one depends on oldValues.
 */
package app.command2

import app.json.getJsonObjectOrNull
import app.json.getStringListOrDefault
import app.json.getStringOrNull
import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.CommandType
import com.sendbird.android.message.MentionType

sealed class ReceivedUpdateMessageCommand(
    commandType: CommandType,
    payload: String,
) : ReceiveSbCommand(
    commandType = commandType,
    payload = payload,
) {
    /**
     * Null when the payload has no old_values object, and then the two fields below are null as
     * well.
     */
    val oldValues: JsonObject? = json.getJsonObjectOrNull("old_values")

    /**
     * Converted through MentionType.a only when old_values carries a mention_type string.
     */
    val oldMentionType: MentionType? =
        oldValues?.getStringOrNull("mention_type")?.let { MentionType.a(it) }

    /**
     * Null means there is no old_values object. An empty list means old_values exists but has no
     * mentioned_user_ids, because emptyList() is the default given.
     */
    val oldMentionedUserIds: List<String>? =
        oldValues?.getStringListOrDefault("mentioned_user_ids", emptyList())

    override fun toString(): String {
        return "ReceivedUpdateMessageCommand(oldValues=$oldValues, oldMentionType=$oldMentionType, oldMentionedUserIds=$oldMentionedUserIds) ${super.toString()}"
    }
}

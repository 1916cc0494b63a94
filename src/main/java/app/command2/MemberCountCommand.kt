/*
 * Parses a received MCNT payload into separate lists of group channel and open channel count
 * entries.
 */
package app.command2

import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.CommandType
import app.json.getIntOrNull
import app.json.getJsonObjectListOrDefault
import app.json.getLongOrNull
import app.json.getStringOrNull

class MemberCountCommand(payload: String) :
    ReceiveSbCommand(CommandType.MCNT, payload) {

    /**
     * An entry missing channel_url or ts is dropped instead of failing the whole command. A
     * missing group_channels key gives an empty list.
     */
    val groupChannels = json.getJsonObjectListOrDefault("group_channels", listOf<JsonObject>()).mapNotNull { obj ->
        val channelUrl = obj.getStringOrNull("channel_url") ?: return@mapNotNull null
        val ts = obj.getLongOrNull("ts") ?: return@mapNotNull null
        GroupChannelMemberCountData(obj, channelUrl, ts)
    }

    /**
     * Open channel entries also need participant_count, and one lacking it is skipped. The list
     * can therefore be shorter than the array in the payload.
     */
    val openChannels = json.getJsonObjectListOrDefault("open_channels", listOf<JsonObject>()).mapNotNull { obj ->
        val channelUrl = obj.getStringOrNull("channel_url") ?: return@mapNotNull null
        val ts = obj.getLongOrNull("ts") ?: return@mapNotNull null
        val participantCount = obj.getIntOrNull("participant_count") ?: return@mapNotNull null
        OpenChannelMemberCountData(obj, channelUrl, ts, participantCount)
    }
}

/*
 * Parses a received ENTR payload into channel, timestamp and subchannel fields, using an empty
 * string or 0L where a key is missing. The participant count has no default and stays null when it
 * is absent.
 */
package app.command2

import com.sendbird.android.internal.network.commands.CommandType
import app.json.getIntOrNull
import app.json.getLongOrDefault
import app.json.getStringOrDefault

class EnterCommand(payload: String) :
    ReceiveSbCommand(CommandType.ENTR, payload) {
    private val channelUrl = json.getStringOrDefault("channel_url", "")
    private val participantCount = json.getIntOrNull("participant_count")
    private val enterTs = json.getLongOrDefault("enter_ts", 0L)
    private val edgeTs = json.getLongOrDefault("edge_ts", 0L)
    private val subchannelId = json.getStringOrDefault("subchannel_id", "")
}

/*
 * Reads channel_url, participant_count, edge_ts and subchannel_id from the parsed EXIT payload
 * during construction, using "" or 0L as defaults.
 */
package app.command2

import app.json.getIntOrNull
import app.json.getLongOrDefault
import app.json.getStringOrDefault
import com.sendbird.android.internal.network.commands.CommandType

class ReceivedExitCommand(payload: String) : ReceiveSbCommand(
    commandType = CommandType.EXIT,
    payload = payload
) {
    private val channelUrl: String = json.getStringOrDefault("channel_url", "")
    /**
     * Kept nullable, so a missing count is not turned into zero.
     */
    private val participantCount: Int? = json.getIntOrNull("participant_count")
    private val edgeTs: Long = json.getLongOrDefault("edge_ts", 0L)

    private val subchannelId: String = json.getStringOrDefault("subchannel_id", "")
}

/*
 * Describes a participant-list request for one open channel; there is no group branch, so the path
 * always comes from the open-channel participants template with the encoded channel URL filled in.
 */
package app.sendbird.requests

import app.command.MapApiRequest
import app.json.UrlCodec
import com.sendbird.android.internal.network.commands.api.API

class OpenChannelParticipantsRequest(
    channelUrl: String,
    token: String,
    limit: Int
) :
    MapApiRequest {

    private val url: String
    private var done = false

    private val token: String
    private val limit: Int

    init {
        val encodedChannelUrl = UrlCodec.encode(channelUrl)
        this.url =
            String.format(API.OPENCHANNELS_CHANNELURL_PARTICIPANTS.publicUrl(), encodedChannelUrl)

        this.token = token
        this.limit = limit
    }

    override val path: String
        get() = url

    override val params: Map<String, String>
        get() {
            // Insertion order is kept, and each read returns a new map holding token and limit as
            // decimal text.
            val map: MutableMap<String, String> = LinkedHashMap()
            map.put("token", token)
            map.put("limit", java.lang.String.valueOf(limit))
            return map
        }

    override val isQueued: Boolean
        get() = this.done
}

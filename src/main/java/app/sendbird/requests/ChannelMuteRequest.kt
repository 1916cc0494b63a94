/*
 * Describes a mute-list request for one channel: init selects the open or group channel mute
 * template and formats the encoded channel URL into it, giving a fixed path, while params supplies
 * the query values.
 */
package app.sendbird.requests

import app.command.MapApiRequest
import app.json.UrlCodec
import com.sendbird.android.internal.network.commands.api.API

class ChannelMuteRequest(
    isOpenChannel: Boolean,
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
        this.url = if (isOpenChannel) {
            String.format(API.OPENCHANNELS_CHANNELURL_MUTE.publicUrl(), encodedChannelUrl)
        } else {
            String.format(API.GROUPCHANNELS_CHANNELURL_MUTE.publicUrl(), encodedChannelUrl)
        }

        this.token = token
        this.limit = limit
    }

    override val path: String
        get() = url

    override val params: Map<String, String>
        get() {
            // Built fresh on each read in a LinkedHashMap, so token comes before limit; a limit of
            // 50 is sent as "50".
            val map: MutableMap<String, String> = LinkedHashMap()
            map.put("token", token)
            map.put("limit", java.lang.String.valueOf(limit))
            return map
        }

    override val isQueued: Boolean
        get() = this.done
}

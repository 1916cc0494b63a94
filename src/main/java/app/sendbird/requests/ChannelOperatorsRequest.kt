/*
 * Builds the operators-list request for a channel, choosing the open or group channel path
 * template in init and filling in the encoded URL; unlike its siblings it takes a nullable token.
 */
package app.sendbird.requests

import app.command.MapApiRequest
import app.json.UrlCodec
import com.sendbird.android.internal.network.commands.api.API

class ChannelOperatorsRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    private val token: String?,
    private val limit: Int
) :
    MapApiRequest {

    private val url: String
    private var done = false

    init {
        val encodedChannelUrl = UrlCodec.encode(channelUrl)
        this.url = if (isOpenChannel) {
            String.format(
                API.OPENCHANNELS_CHANNELURL_OPERATORS.publicUrl(),
                encodedChannelUrl
            )
        } else {
            String.format(
                API.GROUPCHANNELS_CHANNELURL_OPERATORS.publicUrl(),
                encodedChannelUrl
            )
        }
    }

    override val path: String
        get() = url

    override val params: Map<String, String>
        get() {
            val map: MutableMap<String, String> = LinkedHashMap()
            // A null token is sent as an empty string, so the key is always present; e.g. null and
            // 10 give {token=, limit=10}.
            map["token"] = token ?: ""
            map["limit"] = java.lang.String.valueOf(limit)
            return map
        }

    override val isQueued: Boolean
        get() = this.done
}

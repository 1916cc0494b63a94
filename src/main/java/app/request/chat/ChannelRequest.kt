/*
 * Describes a request for a single channel, addressed by its URL. It picks the open-channel or
 * group-channel endpoint template, fills it with the encoded URL, and marks the request as not
 * queued.
 */
package app.request.chat

import app.command.BodyApiRequest
import app.json.UrlCodec
import com.sendbird.android.internal.network.commands.api.API

public class ChannelRequest(isOpenChannel: Boolean, channelUrl: String) : BodyApiRequest {

    override val path: String = if (isOpenChannel) {
        API.OPENCHANNELS_CHANNELURL.publicUrl().format(UrlCodec.encode(channelUrl))
    } else {
        API.GROUPCHANNELS_CHANNELURL.publicUrl().format(UrlCodec.encode(channelUrl))
    }

    override val isQueued: Boolean = false
}

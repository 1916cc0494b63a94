/*
 * Describes a fetch of one group channel. Its parameters always ask for member data and read and
 * delivery receipts, and show_latest_message follows showLatestMessage.
 */
package channelrequest

import Pc.h_2
import com.sendbird.android.internal.network.commands.api.API
import app.json.UrlCodec

class GetChannelRequest(
    private val channelUrl: String,
    private val isInternal: Boolean,
    private val showLatestMessage: Boolean,
) : h_2 {
    /**
     * url(isInternal) picks the URL form, and the channel URL, encoded with UrlCodec, fills its
     * format placeholder.
     */
    private val url: String = String.format(API.GROUPCHANNELS_CHANNELURL.url(isInternal), UrlCodec.encode(channelUrl))
    private var pending: Boolean = false
    private val isPublicChannel = !isInternal

    override fun d(): String = url

    /**
     * LinkedHashMap keeps the parameters in the order they are put.
     */
    override fun getParams(): Map<String, String> = LinkedHashMap<String, String>().apply {
        this["member"] = "true"
        this["show_read_receipt"] = "true"
        this["show_delivery_receipt"] = "true"
        this["show_latest_message"] = showLatestMessage.toString()
    }

    /**
     * c() is the inverse of isInternal.
     */
    override fun c(): Boolean = isPublicChannel

    override fun k(): Boolean = pending

}

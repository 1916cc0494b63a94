/*
 * Builds a JSON body with the user ids to invite into one group channel, sent to that channel's
 * invite URL with the encoded channel URL in the path.
 */
package channelrequest

import Pc.j_2
import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.api.API
import okhttp3.RequestBody
import app.json.UrlCodec
import app.json.toRequestBody
import app.json.toJsonArray

class InviteUsersRequest(private val channelUrl: String, private val userIds: List<String>) : j_2 {
    private val url: String = String.format(API.GROUPCHANNELS_CHANNELURL_INVITE.publicUrl(), UrlCodec.encode(channelUrl))

    override fun k(): Boolean = pending

    private var pending: Boolean = false

    override fun d(): String = url

    /**
     * The body holds only the user_ids array.
     */
    override fun a(): RequestBody = JsonObject().apply {
        add("user_ids", userIds.toJsonArray())
    }.toRequestBody()


}

/*
 * Builds a JSON body for leaving one group channel that names the current user's id and can ask to
 * drop operator status.
 */
package channelrequest

import Pc.k_2
import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.user.User
import okhttp3.RequestBody
import app.json.UrlCodec
import app.json.toRequestBody
import app.json.putIf

class LeaveChannelRequest(
    private val channelUrl: String,
    private val shouldRemoveOperatorStatus: Boolean,
    private val currentUser: User?,
) : k_2 {
    private val url= String.format(API.GROUPCHANNELS_CHANNELURL_LEAVE.publicUrl(), UrlCodec.encode(channelUrl))

    override fun d(): String = url

    override fun a(): RequestBody = JsonObject().apply {
        // With no current user, Gson's addProperty stores JSON null under user_id.
        addProperty("user_id", h()?.h())
        // The lambda gives putIf its condition, and true is the value it puts.
        putIf("should_remove_operator_status", true) { shouldRemoveOperatorStatus }
    }.toRequestBody()

    override fun h(): User? = currentUser
}

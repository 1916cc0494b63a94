/*
 * Builds the leave request for one channel. The body holds the current user's id and the
 * operator-status flag, and h() returns the user given to the constructor.
 */
package channelrequest

import Pc.k_2
import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.user.User
import okhttp3.RequestBody
import app.json.b
import app.json.f
import app.json.k

class LeaveChannelRequest(
    private val channelUrl: String,
    private val shouldRemoveOperatorStatus: Boolean,
    private val currentUser: User?,
) : k_2 {
    private val url= String.format(API.GROUPCHANNELS_CHANNELURL_LEAVE.publicUrl(), channelUrl.f())

    override fun d(): String = url

    override fun a(): RequestBody = JsonObject().apply {
        // The id is read through this class's h(), so a null currentUser gives user_id a null
        // value.
        addProperty("user_id", h()?.h())
        b("should_remove_operator_status", true) { shouldRemoveOperatorStatus }
    }.k()

    override fun h(): User? = currentUser
}

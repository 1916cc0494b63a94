/*
 * Builds a JSON body that creates a group channel, with the cover image given as a URL instead of
 * a file. It gathers user ids the same way as FileChannelRequest. It passes each setting's value
 * to putValue as it is, without turning it into text.
 */
package channelrequest

import Ad.g_2
import Pc.j_2
import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.user.User
import okhttp3.RequestBody
import app.json.putValue
import app.json.toJsonArray
import app.json.toRequestBody

class UrlChannelRequest(
    private val params: g_2,
    private val coverUrl: String?,
    private val currentUser: User?,
    private val includeCurrentUser: Boolean = true,
) : j_2 {
    private val url = API.GROUPCHANNELS.publicUrl()

    override fun d(): String = url

    override fun a(): RequestBody {
        val requestParams = JsonObject()
        // Stays null when params.r() is null; the branches below always turn it into a list.
        var userIdCollection: Collection<String>? = params.r()?.map {
            it.h()
        }
        // Example: ids ["a"] with current user "a" stay ["a"], because distinct() drops the
        // duplicate.
        if (includeCurrentUser) {
            // The current user joins the channel it creates, once.
            userIdCollection = ((userIdCollection ?: emptyList()) + listOfNotNull(currentUser?.h())).distinct()
        } else if (userIdCollection == null) {
            // With no current user wanted and no ids given, user_ids is still sent, as an empty
            // array.
            userIdCollection = emptyList()
        }

        val userIds = userIdCollection.toList()
        val operatorIds = params.q()?.map {
            it.h()
        }?.toList()


        // user_ids is added directly as an array, while the nullable operator ids go through
        // putValue.
        requestParams.add("user_ids", userIds.toJsonArray())
        requestParams.putValue("operator_ids", operatorIds)
        requestParams.putValue("is_super", params.y())
        requestParams.putValue("is_broadcast", params.s())
        requestParams.putValue("is_exclusive", params.w())
        requestParams.putValue("is_public", params.x())
        requestParams.putValue("is_ephemeral", params.v())
        requestParams.putValue("is_distinct", params.u())
        requestParams.putValue("is_discoverable", params.t())

        requestParams.putValue("channel_url", params.d())
        requestParams.putValue("name", params.k())
        // coverUrl may be null; it goes through putValue like the other optional values.
        requestParams.putValue("cover_url", coverUrl)
        requestParams.putValue("data", params.i())
        requestParams.putValue("custom_type", params.h())
        requestParams.putValue("access_code", params.c())
        requestParams.putValue("strict", params.n())
        requestParams.putValue(
            "message_survival_seconds",
            params.j()
        )
        // The finished JSON object becomes the request body, and d() names the GROUPCHANNELS URL
        // it goes to.
        return requestParams.toRequestBody()
    }

    override fun h(): User? = currentUser
}

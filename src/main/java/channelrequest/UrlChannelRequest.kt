/*
 * Builds a JSON body for the group channels URL from the g_2 parameters and an optional cover URL.
 * a() resolves member and operator ids the same way FileChannelRequest does. It then writes each
 * setting into a JsonObject, and k() yields the RequestBody. d() returns the URL fixed at
 * construction, and h() returns the constructor's user.
 */
package channelrequest

import Ad.g_2
import Pc.j_2
import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.user.User
import okhttp3.RequestBody
import app.json.b
import app.json.c
import app.json.k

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
        var userIdCollection = params.r().c {
            it.h()
        }
        // The current user's id is merged in through xd.j_2.a when includeCurrentUser is true.
        // Otherwise a null collection becomes an empty list, so user_ids is still written.
        if (includeCurrentUser) {
            userIdCollection = xd.j_2.a(userIdCollection)
        } else if (userIdCollection == null) {
            userIdCollection = emptyList()
        }

        val userIds = userIdCollection.toList()
        val operatorIds = params.q().b(null) {
            it.h()
        }?.toList()


        // user_ids is converted by c() and added as a JSON value. The settings below are passed to
        // JsonObject.c without toString, unlike the string map in FileChannelRequest.
        requestParams.add("user_ids", userIds.c())
        requestParams.c("operator_ids", operatorIds)
        requestParams.c("is_super", params.y())
        requestParams.c("is_broadcast", params.s())
        requestParams.c("is_exclusive", params.w())
        requestParams.c("is_public", params.x())
        requestParams.c("is_ephemeral", params.v())
        requestParams.c("is_distinct", params.u())
        requestParams.c("is_discoverable", params.t())

        requestParams.c("channel_url", params.d())
        requestParams.c("name", params.k())
        // cover_url is the only key taken from the constructor rather than from params, and it may
        // be null.
        requestParams.c("cover_url", coverUrl)
        requestParams.c("data", params.i())
        requestParams.c("custom_type", params.h())
        requestParams.c("access_code", params.c())
        requestParams.c("strict", params.n())
        requestParams.c(
            "message_survival_seconds",
            params.j()
        )
        return requestParams.k()
    }

    override fun h(): User? = currentUser
}

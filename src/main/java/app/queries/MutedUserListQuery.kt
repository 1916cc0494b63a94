/*
 * Pages through a channel's muted users in the same way as the banned list. The synchronized load
 * either reports a guard result or sends a ChannelMuteRequest with the stored token.
 * handleResponse updates that token, maps muted_list into RestrictedUser objects marked MUTED,
 * clears loading and delivers the page. A second load while one is pending gets the in-progress
 * error instead of a second request.
 */
package app.queries

import app.json.ApiResponse
import app.json.asJsonObjectOrNull
import app.json.deliver
import app.json.getJsonArrayOrDefault
import app.json.getStringOrDefault
import app.groupchannel.MutedListParams
import app.handler.RestrictedUserListHandler
import app.sendbird.connection.ConnectionManager
import app.sendbird.requests.ChannelMuteRequest
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.RestrictionType

internal class MutedUserListQuery(
    private val context: ConnectionManager,
    params: MutedListParams
) {
    var hasMore = true
        private set
    private var loading = false
    private var nextToken = ""

    private val channelType = params.channelType
    private val channelUrl = params.channelUrl
    private val limit = params.limit

    private fun handleResponse(handler: RestrictedUserListHandler, response: ApiResponse<JsonObject>) {
        when (response) {
            is ApiResponse.Success -> {
                val jo = response.value
                nextToken = jo.getStringOrDefault("next", "")
                if (nextToken.isEmpty()) hasMore = false

                // Non-object elements are skipped. Every remaining object becomes a RestrictedUser
                // with no shape check, unlike the banned list's legacy handling.
                val list = jo.getJsonArrayOrDefault("muted_list", JsonArray())
                    .mapNotNull { it.asJsonObjectOrNull() }
                    .map { RestrictedUser(context, it, RestrictionType.MUTED) }

                // Reset on both success and failure so the query is usable again after either
                // outcome.
                loading = false
                handler.deliver { it.onResult(list, null) }
            }
            is ApiResponse.Failure -> {
                loading = false
                handler.deliver { it.onResult(null, response.exception) }
            }
        }
    }

    @Synchronized
    fun load(handler: RestrictedUserListHandler) {
        when {
            // Guard order matters: an empty URL is reported before the busy and exhausted checks,
            // so it is reported even mid-request.
            channelUrl.isEmpty() -> handler.deliver(MutedQueryInvalidUrlCallback)
            loading -> handler.deliver(MutedQueryBusyCallback)
            !hasMore -> handler.deliver(MutedQueryEmptyCallback)
            else -> {
                loading = true
                // The boolean is true only for open channels; the token is empty on the first
                // call.
                val request = ChannelMuteRequest(channelType == ChannelType.OPEN, channelUrl, nextToken, limit)
                context.requestQueue.send(request) { handleResponse(handler, it) }
            }
        }
    }

    private object MutedQueryInvalidUrlCallback: (RestrictedUserListHandler) -> Unit {
        override fun invoke(handler: RestrictedUserListHandler) = handler.onResult(null, SendbirdInvalidArgumentsException("channelUrl shouldn't be empty."))
    }

    private object MutedQueryBusyCallback: (RestrictedUserListHandler) -> Unit {
        override fun invoke(handler: RestrictedUserListHandler) = handler.onResult(null, SendbirdException("Query in progress.", 800170))
    }

    private object MutedQueryEmptyCallback: (RestrictedUserListHandler) -> Unit {
        override fun invoke(handler: RestrictedUserListHandler) = handler.onResult(emptyList(), null)
    }

}

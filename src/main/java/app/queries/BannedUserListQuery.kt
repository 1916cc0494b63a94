/*
 * Pages through a channel's banned users. Each synchronized load checks its guards, then sends one
 * ChannelBanRequest with the current continuation token. The response callback stores the next
 * token, parses banned_list into RestrictedUser objects marked BANNED, and hands them to the
 * handler through deliver. The loading flag, set in load and cleared in handleResponse, keeps a
 * single request in flight.
 */
package app.queries

import app.chat.log.Logger
import app.groupchannel.BannedListParams
import app.handler.RestrictedUserListHandler
import app.json.ApiResponse
import app.json.asJsonObjectOrNull
import app.json.deliver
import app.json.getJsonArrayOrDefault
import app.json.getJsonObjectOrNull
import app.json.getLongOrDefault
import app.json.getStringOrDefault
import app.sendbird.connection.ConnectionManager
import app.sendbird.requests.ChannelBanRequest
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.RestrictionType

internal class BannedUserListQuery(
    private val context: ConnectionManager,
    params: BannedListParams
) {
    /**
     * Starts true and never turns back on once false; from then on load answers with an empty list
     * without contacting the server.
     */
    var hasMore = true
        private set
    private var nextToken = ""
    private var loading = false

    private val channelType = params.channelType
    private val channelUrl = params.channelUrl
    private val limit = params.limit

    private fun handleResponse(handler: RestrictedUserListHandler, response: ApiResponse<JsonObject>) {
        when (response) {
            is ApiResponse.Success -> {
                val jo = response.value
                // Example: the first load sends an empty token; a reply with next "abc" keeps
                // hasMore true so the second load sends "abc"; a reply without next sets hasMore
                // false.
                nextToken = jo.getStringOrDefault("next", "")
                if (nextToken.isEmpty()) hasMore = false

                // Array elements that are not JSON objects are dropped.
                val bannedList = jo.getJsonArrayOrDefault("banned_list", JsonArray()).mapNotNull { it.asJsonObjectOrNull() }
                // Entries with a top-level user_id or guest_id are parsed directly; any other
                // entry is read in the legacy shape, with the user under a nested "user" object.
                val users = bannedList.mapNotNull { bannedUser ->
                    if (bannedUser.has("user_id") or bannedUser.has("guest_id")) {
                        RestrictedUser(context, bannedUser, RestrictionType.BANNED)
                    } else {
                        Logger.devFormatted("parsing banned user legacy format")
                        // The outer entry's description and end_at are copied onto the nested user
                        // (defaulting to "" and 0), so RestrictedUser reads them from one object.
                        val user = bannedUser.getJsonObjectOrNull("user")?.apply {
                            addProperty("description", bannedUser.getStringOrDefault("description", ""))
                            addProperty("end_at", bannedUser.getLongOrDefault("end_at", 0L))
                        }
                        // An entry lacking a nested user becomes null and is removed by
                        // mapNotNull.
                        user?.let { RestrictedUser(context, it, RestrictionType.BANNED) }
                    }
                }
                // Cleared before delivery, so the handler can call load again for the next page.
                loading = false
                handler.deliver { it.onResult(users, null) }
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
            channelUrl.isEmpty() -> handler.deliver(BannedQueryInvalidUrlCallback)
            loading -> handler.deliver(BannedQueryBusyCallback)
            !hasMore -> handler.deliver(BannedQueryEmptyCallback)
            else -> {
                loading = true
                context.requestQueue.send(ChannelBanRequest(channelType == ChannelType.OPEN, channelUrl, nextToken, limit)) { handleResponse(handler, it) }
            }
        }
    }

    private object BannedQueryInvalidUrlCallback: (RestrictedUserListHandler) -> Unit {
        override fun invoke(handler: RestrictedUserListHandler) = handler.onResult(null, SendbirdInvalidArgumentsException("channelUrl shouldn't be empty."))
    }
    private object BannedQueryBusyCallback: (RestrictedUserListHandler) -> Unit {
        override fun invoke(handler: RestrictedUserListHandler) = handler.onResult(null, SendbirdException("Query in progress.", 800170))
    }

    private object BannedQueryEmptyCallback: (RestrictedUserListHandler) -> Unit {
        override fun invoke(handler: RestrictedUserListHandler) = handler.onResult(emptyList(), null)
    }

}

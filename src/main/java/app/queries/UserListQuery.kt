/*
 * Fetches a user list from the server one page per load call, carrying the server's continuation
 * token from each response into the next request. load refuses to start while a request is in
 * flight or after the last page, delivering a busy error or an empty list instead. Otherwise it
 * builds a request from the stored filters and token and sends it on the connection's request
 * queue. The response callback updates the token and hasMore, clears the loading flag and hands
 * the users or the failure to the handler.
 */
package app.queries

import app.groupchannel.ApplicationUserListQuery
import app.handler.UserListHandler
import app.json.ApiResponse
import app.json.asJsonObjectOrNull
import app.json.deliver
import app.json.getJsonArrayOrDefault
import app.json.getStringOrDefault
import app.sendbird.connection.ConnectionManager
import app.sendbird.requests.UserListRequest
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.User

internal class UserListQuery(
    private val context: ConnectionManager,
    params: ApplicationUserListQuery
) {
    var hasMore : Boolean = true
        private set
    private var loading = false
    private var nextToken = ""

    private val filter: Pair<String, List<String>>?
    private val channelUrl: String?
    private val userIds: MutableList<String>?
    private val limit: Int

    init {
        limit = params.limit
        channelUrl = params.nicknameStartsWithFilter
        // Filters are captured once at construction, so every page is requested with the same
        // criteria.
        userIds = params.userIdsFilter?.toMutableList()
        filter = params.metaDataFilter?.copy()
    }

    private fun handleResponse(handler: UserListHandler, response: ApiResponse<JsonObject>) {
        when (response) {
            is ApiResponse.Success -> {
                val jo = response.value
                // A missing or empty "next" value ends paging.
                nextToken = jo.getStringOrDefault("next", "")

                // hasMore only ever turns false, so once a page arrives without a token, later
                // loads deliver an empty list.
                if (nextToken.isEmpty()) hasMore = false
                // Entries that are not JSON objects are dropped.
                val users = jo.getJsonArrayOrDefault("users", JsonArray()).mapNotNull { it.asJsonObjectOrNull() }

                val list = users.map { User(context, it) }

                // The flag is cleared before delivery, so a load issued after the handler gets
                // this result is not rejected as busy.
                loading = false
                handler.deliver { it.onResult(list, null) }
            }
            is ApiResponse.Failure -> {
                loading = false
                handler.deliver { it.onResult(null, response.exception) }
            }
        }
    }

    /**
     * Synchronized makes the check-and-set of loading atomic for concurrent callers.
     */
    @Synchronized
    fun load(handler: UserListHandler) {
        when {
            loading -> { handler.deliver(UserQueryBusyCallback) }
            !hasMore -> { handler.deliver(UserQueryEmptyCallback) }
            else -> {
                loading = true
                // The first request sends an empty token.
                val request = UserListRequest(nextToken, limit, userIds, filter, channelUrl)
                context.requestQueue.send(request) { handleResponse(handler, it) }
            }
        }
    }

    private object UserQueryEmptyCallback: (UserListHandler) -> Unit {
        override fun invoke(handler: UserListHandler) = handler.onResult(emptyList(), null)
    }

    private object UserQueryBusyCallback: (UserListHandler) -> Unit {
        override fun invoke(handler: UserListHandler) = handler.onResult(null, SendbirdException("Query in progress.", 800170))
    }

}

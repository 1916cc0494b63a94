/*
 * Pages through a channel's operators as plain User objects. load refuses while a request is
 * pending or after the last page, otherwise it sends a ChannelOperatorsRequest with the stored
 * token. The callback saves the next token and ends paging when it is empty. It then converts the
 * operators list and delivers it or the failure's exception.
 */
package app.queries

import app.json.ApiResponse
import app.json.deliver
import app.json.getJsonObjectListOrDefault
import app.json.getStringOrDefault
import app.groupchannel.OperatorListParams
import app.handler.UserListHandler
import app.sendbird.connection.ConnectionManager
import app.sendbird.requests.ChannelOperatorsRequest
import com.google.gson.JsonObject
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.User

internal class OperatorListQuery(
    private val context: ConnectionManager,
    params: OperatorListParams
) {
    var hasMore = true
        private set
    private var loading = false
    private var nextToken = ""

    private val channelType = params.channelType
    private val channelUrl = params.channelUrl
    private val limit = params.limit


    private fun handleResponse(handler: UserListHandler, response: ApiResponse<JsonObject>) {
        when (response) {
            is ApiResponse.Success -> {
                val jo = response.value
                nextToken = jo.getStringOrDefault("next", "")
                if (nextToken.isEmpty()) hasMore = false

                // A missing operators field yields an empty page rather than an error.
                val users = jo.getJsonObjectListOrDefault("operators", listOf()).map { User(context, it) }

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
    fun load(handler: UserListHandler) {
        when {
            // Unlike the restricted-user queries, there is no empty-URL guard, so only the busy
            // and exhausted cases short-circuit.
            loading -> { handler.deliver(OperatorQueryBusyCallback) }
            !hasMore -> { handler.deliver(OperatorQueryEmptyCallback) }
            else -> {
                loading = true
                // The first request carries an empty token, and later ones carry whatever the
                // previous reply returned.
                context.requestQueue.send(ChannelOperatorsRequest(channelType == ChannelType.OPEN, channelUrl, nextToken, limit)) { handleResponse(handler, it) }
            }
        }
    }

    private object OperatorQueryBusyCallback: (UserListHandler) -> Unit {
        override fun invoke(handler: UserListHandler) = handler.onResult(null, SendbirdException("Query in progress.", 800170))
    }

    private object OperatorQueryEmptyCallback: (UserListHandler) -> Unit {
        override fun invoke(handler: UserListHandler) = handler.onResult(emptyList(), null)
    }

}

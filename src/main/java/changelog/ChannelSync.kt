package changelog

import app.channel.broadcast.ChannelManager
import app.chat.log.Logger
import app.json.ApiResponse
import app.json.getBooleanOrDefault
import app.json.getJsonObjectListOrDefault
import app.json.getStringOrDefault
import app.request.chat.MyGroupChannelListRequest
import app.sendbird.connection.ConnectionManager
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.sync.BaseSync
import com.sendbird.android.internal.network.client.OkHttpType

/**
 * Pages through the user's group channels in the order of [query], from the query's page token
 * on, handing each page to the run-loop handler. The token after each page is kept on the query,
 * so a sync created again from the same query goes on where this one stopped.
 */
class ChannelSync internal constructor(
    context: ConnectionManager,
    channelManager: ChannelManager,
    val query: GroupChannelListQuery,
    private val id: String,
    private val isExplicitRequest: Boolean,
) : BaseSync<ChannelSyncResult>(context, channelManager) {

    /** A disabled sync does not fetch; it is enabled by default. */
    @Volatile
    private var enabled = true

    /** Whether the sync runs only on cached data: it then fetches nothing from the server. */
    @Volatile
    private var cacheOnly = false

    /** Channels fetched so far by this sync. */
    @Volatile
    var count: Int = 0
        private set

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setCacheOnly(cacheOnly: Boolean) {
        this.cacheOnly = cacheOnly
    }

    override fun i(): String = ChannelSync::class.simpleName ?: ""

    @Throws(SendbirdException::class)
    override fun d() {
        super.d()
        if (!enabled) {
            throw SendbirdException("$id is disabled.", 800220)
        }
    }

    @Throws(SendbirdException::class)
    override fun x(runLoopHandler: BaseSync.a_2<ChannelSyncResult>?) {
        Logger.debug(">> ChannelSync::run() $this")
        a(BaseSync.SyncLifeCycle.RUNNING)
        var hasMore = !cacheOnly
        try {
            while (hasMore && y()) {
                val result = fetchPage(query.t())
                count += result.channels.size
                query.J(result.token)
                // An empty next token ends the sync whatever the server says of more pages.
                hasMore = result.hasMore && result.token.isNotEmpty()
                runLoopHandler?.onNext(result)
            }
        } finally {
            a(if (hasMore) BaseSync.SyncLifeCycle.DISPOSED else BaseSync.SyncLifeCycle.DONE)
        }
    }

    private fun fetchPage(token: String): ChannelSyncResult {
        val response = w(
            MyGroupChannelListRequest(
                token = token,
                query = query,
                user = g().currentUser,
                httpType = OkHttpType.BACK_SYNC,
                isExplicitRequest = isExplicitRequest,
            )
        )
        return when (response) {
            is ApiResponse.Success -> {
                val json = response.value
                ChannelSyncResult(
                    channels = json.getJsonObjectListOrDefault("channels", emptyList())
                        .map { GroupChannel(g(), it) },
                    token = json.getStringOrDefault("next", ""),
                    hasMore = json.getBooleanOrDefault("has_more", json.getStringOrDefault("next", "").isNotEmpty()),
                )
            }

            is ApiResponse.Failure -> throw response.exception
        }
    }

    override fun toString(): String =
        "ChannelSync(id='$id', order=${query.y()}, count=$count, enabled=$enabled, cacheOnly=$cacheOnly) " + super.toString()
}

package changelog

import app.channel.broadcast.ChannelManager
import app.chat.log.Logger
import app.database.TokenHolder
import app.database.toTokenResult
import app.groupchannel.GroupChannelChangeLogsQuery
import app.json.ApiResponse
import app.json.Either
import app.request.chat.MyGroupChannelChangeLogsRequest
import app.sendbird.connection.ConnectionManager
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.sync.BaseSync
import com.sendbird.android.internal.network.client.OkHttpType

/**
 * Pages through the user's group channel change log from the token (or, without one, the time)
 * the token holder gives, handing each page to the run-loop handler until no page is left.
 */
internal class ChangeLogSync internal constructor(
    context: ConnectionManager,
    channelManager: ChannelManager,
    private val query: GroupChannelChangeLogsQuery,
    private val tokenDataSource: TokenHolder,
    private val isExplicitRequest: Boolean,
) : BaseSync<ChangeLogResult>(context, channelManager) {

    /** Whether the sync runs only on cached data: it then fetches nothing from the server. */
    @Volatile
    private var cacheOnly = false

    fun setCacheOnly(cacheOnly: Boolean) {
        this.cacheOnly = cacheOnly
    }

    override fun i(): String = ChangeLogSync::class.simpleName ?: ""

    @Throws(SendbirdException::class)
    override fun d() {
        super.d()
        if (tokenDataSource.token.isNullOrEmpty() && (tokenDataSource.expiresAt ?: -1) <= 0) {
            throw SendbirdException("Invalid token and ts", 400111)
        }
    }

    @Throws(SendbirdException::class)
    override fun x(runLoopHandler: BaseSync.a_2<ChangeLogResult>?) {
        Logger.debug(">> ChangeLogSync::run() $this")
        a(BaseSync.SyncLifeCycle.RUNNING)
        var hasMore = !cacheOnly
        var tokenOrTimestamp = tokenDataSource.toTokenResult()
        try {
            while (hasMore && y() && tokenOrTimestamp != null) {
                val request = MyGroupChannelChangeLogsRequest(
                    tokenOrTimestamp,
                    query,
                    g().currentUser,
                    if (isExplicitRequest) OkHttpType.DEFAULT else OkHttpType.BACK_SYNC,
                ).also { it.isExplicitRequest = isExplicitRequest }
                val result = when (val response = w(request)) {
                    is ApiResponse.Success -> ChangeLogResult(g(), response.value)
                    is ApiResponse.Failure -> throw response.exception
                }
                val token = result.token.orEmpty()
                tokenOrTimestamp = Either.Left(token)
                // An empty next token ends the loop even if the server reports more.
                hasMore = token.isNotEmpty() && result.hasMore
                runLoopHandler?.onNext(result)
            }
            if (tokenOrTimestamp == null) hasMore = false
        } finally {
            a(if (hasMore) BaseSync.SyncLifeCycle.DISPOSED else BaseSync.SyncLifeCycle.DONE)
        }
    }

    override fun toString(): String =
        "ChangeLogSync(query=$query, explicit=$isExplicitRequest, cacheOnly=$cacheOnly) " + super.toString()
}

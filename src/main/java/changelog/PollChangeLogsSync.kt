/*
 * Pulls a channel's poll change logs page by page and upserts the updated polls into the channel
 * cache, using the same loop as the message sync but without payload filters or cache deletions. x
 * first records DONE and stops when there is no token and the timestamp is negative. Otherwise it
 * loops through fetchChangeLogs until no pages remain or y returns false, and passes each page to
 * the optional handler. Code 400111 clears the stored token and restarts from what TokenHolder
 * then offers, until three such failures.
 */
package changelog

import channel.cache.channelCache
import app.channel.broadcast.ChannelManager
import app.chat.log.Logger
import app.database.TokenHolder
import app.database.toTokenResult
import app.json.ApiResponse
import app.json.Either
import app.request.chat.PollChangeLogsRequest
import app.sendbird.connection.ConnectionManager
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.a_2
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.internal.caching.sync.BaseSync

internal class PollChangeLogsSync internal constructor(
    context: ConnectionManager,
    channelManager: ChannelManager,
    private val channel: com.sendbird.android.channel.a_2,
    private val tokenDataSource: TokenHolder
) : BaseSync<PollChangeLogsResult>(context, channelManager) {

    private var retryCount = 0

    /**
     * Builds the result with f().pollManager and upserts the updated polls under the same value
     * sent as channelUrl before returning. Deleted ids are returned but are not removed from the
     * cache here.
     */
    private fun fetchChangeLogs(
        channel: com.sendbird.android.channel.a_2,
        tokenOrTimestamp: Either<String, Long>
    ): PollChangeLogsResult {
        val response = w(
            PollChangeLogsRequest(
                isOpenChannel = channel.D() == ChannelType.OPEN,
                channelUrl = channel.W(),
                tokenOrTimestamp = tokenOrTimestamp
            )
        )
        return when (response) {
            is ApiResponse.Success -> {
                val result = PollChangeLogsResult(
                    g(),
                    f().pollManager,
                    response.value
                )
                f().channelCache.upsertPolls(
                    channel.W(),
                    result.updatedPolls
                )
                result
            }

            is ApiResponse.Failure -> throw response.exception
        }
    }

    override fun i(): String = PollChangeLogsSync::class.simpleName ?: ""

    override fun toString(): String {
        return "PollChangeLogsSync(channel=${channel.W()}, tokenDataSource=$tokenDataSource) " + super.toString()
    }

    @Throws(SendbirdException::class)
    @Synchronized
    override fun x(
        runLoopHandler: BaseSync.a_2<PollChangeLogsResult>?
    ) {
        var hasMore = true
        retryCount = 0
        Logger.debug(">> PollChangeLogsSync::run()")

        // Without a token, a negative default timestamp ends the sync (0 is allowed).
        val token = tokenDataSource.token
        // Unlike in the message sync, this case is not an error: the sync records DONE and returns
        // without sending any request.
        if (token.isNullOrEmpty()) {
            if ((tokenDataSource.expiresAt ?: -1) < 0) {
                Logger.debug("token: (${tokenDataSource.token}) and defaultTimestamp :(${tokenDataSource.expiresAt}).")
                a(BaseSync.SyncLifeCycle.DONE)
                return
            }
        }
        a(BaseSync.SyncLifeCycle.RUNNING)
        var tokenOrTimestamp = tokenDataSource.toTokenResult() ?: return
        try {
            while (hasMore && y()) {
                Logger.debug("retryCount: $retryCount")

                // Still checked inside the loop, because a retry can replace the start point with
                // a timestamp from TokenHolder.
                if (tokenOrTimestamp is Either.Right && tokenOrTimestamp.value < 0) {
                    val exception =
                        SendbirdInvalidArgumentsException("ts should not be a negative value.")
                    Logger.warn(exception.message)
                    throw exception
                }

                val result: PollChangeLogsResult
                try {
                    result = fetchChangeLogs(channel, tokenOrTimestamp)
                    tokenOrTimestamp = Either.Left(result.token)
                    // An empty next token ends the loop regardless of has_more; a response with no
                    // next field gives the same empty token.
                    hasMore = if (result.token.isEmpty()) {
                        Logger.debug("token is [${result.token}]. turning off hasMore (actual ${result.hasMore}).")
                        false
                    } else {
                        result.hasMore
                    }
                } catch (ex: Exception) {
                    Logger.debug("channel changelog api error: $ex")
                    // Retry counting matches the message sync: the third 400111 failure in one
                    // call is rethrown, and any other exception is wrapped in a new
                    // SendbirdException.
                    if (ex is SendbirdException && ex.a() == 400111) {
                        // discard all tokens and retry
                        tokenDataSource.clearToken()
                        val tokenOrTimestamp1 = tokenDataSource.toTokenResult()
                        if (tokenOrTimestamp1 != null) {
                            tokenOrTimestamp = tokenOrTimestamp1
                            retryCount += 1
                            if (retryCount >= 3) {
                                Logger.debug("exceeded max retry count.")
                                throw ex
                            }
                            continue
                        } else {
                            throw ex
                        }
                    } else {
                        throw SendbirdException(ex)
                    }
                }

                runLoopHandler?.onNext(result)
            }
        } finally {
            // DISPOSED when the loop stopped early through an exception or because y returned
            // false; DONE after the last page.
            if (hasMore) {
                a(BaseSync.SyncLifeCycle.DISPOSED)
            } else {
                a(BaseSync.SyncLifeCycle.DONE)
            }
        }

        Logger.debug("retryCount: $retryCount")
    }
}

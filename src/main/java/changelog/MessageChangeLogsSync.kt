/*
 * Pulls a channel's message change logs page by page, starting from a stored token or a fallback
 * timestamp held by TokenHolder, and writes each page into the channel cache. x drives the loop:
 * it calls fetchChangeLogs until no pages remain or y returns false, and passes each page to the
 * optional handler. d rejects a holder that has neither a token nor a positive timestamp. A 400111
 * failure clears the stored token and restarts the loop from whatever TokenHolder then offers.
 */
package changelog

import channel.cache.channelCache
import app.channel.broadcast.ChannelManager
import app.chat.log.Logger
import app.database.TokenHolder
import app.database.toTokenResult
import app.groupchannel.MessageChangeLogsParams
import app.json.ApiResponse
import app.json.Either
import app.message.filter.MessagePayloadFilter
import app.request.chat.MessageChangeLogsRequest
import app.sendbird.connection.ConnectionManager
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.a_2
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.internal.caching.sync.BaseSync
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.message.ReplyType

internal class MessageChangeLogsSync internal constructor(
    context: ConnectionManager,
    channelManager: ChannelManager,
    private val channel: com.sendbird.android.channel.a_2,
    private val params: MessageChangeLogsParams,
    private val tokenDataSource: TokenHolder
) : BaseSync<MessageChangeLogsResult>(context, channelManager) {

    /**
     * Counts 400111 failures within one x call. It is reset at the start of each call but not
     * after a successful page, so failures on different pages add up.
     */
    private var retryCount = 0

    /**
     * Applies a page to the cache before returning it, so the handler only ever sees pages that
     * are already cached. A failed response rethrows its exception, and x then decides whether to
     * retry.
     */
    private fun fetchChangeLogs(
        channel: com.sendbird.android.channel.a_2,
        tokenOrTimestamp: Either<String, Long>,
        messagePayloadFilter: MessagePayloadFilter,
        replyType: ReplyType
    ): MessageChangeLogsResult {
        val response = w(
            MessageChangeLogsRequest(
                isOpenChannel = channel.D() == ChannelType.OPEN,
                channelUrl = channel.W(),
                tokenOrTimestamp = tokenOrTimestamp,
                messagePayloadFilter = messagePayloadFilter,
                replyType = replyType,
                httpType = OkHttpType.BACK_SYNC
            )
        )
        return when (response) {
            is ApiResponse.Success -> {
                val result = MessageChangeLogsResult.fromResponse(g(), f(), channel, response.value)
                f().channelCache.upsertMessages(
                    channel,
                    result.updatedMessages
                )
                // Deleted ids are removed from the cache only when g0 returns true; otherwise they
                // are only reported in the result.
                if (channel.g0()) {
                    f().channelCache.deleteMessages(
                        channel.W(),
                        result.deletedMessageIds
                    )
                }
                result
            }

            is ApiResponse.Failure -> throw response.exception
        }
    }

    /**
     * Example: an empty token with expiresAt 0 or null throws code 400111, while an empty token
     * with expiresAt 1 passes.
     */
    @Throws(SendbirdException::class)
    override fun d() {
        super.d()
        Logger.debug(">> MessageChangeLogsSync::checkValid()")

        // Valid when the token is not empty, or else when the default timestamp is positive.
        val token = tokenDataSource.token
        if (token.isNullOrEmpty()) {
            if ((tokenDataSource.expiresAt ?: -1) <= 0) {
                Logger.debug("token is null or empty (${tokenDataSource.token}) and defaultTimestamp is less than 0 (${tokenDataSource.expiresAt}).")
                throw SendbirdException("Invalid token and ts", 400111)
            }
        }
    }

    override fun i(): String = MessageChangeLogsSync::class.simpleName ?: ""

    override fun toString(): String {
        return "MessageChangeLogsSync(channel=${channel.W()}, params=$params, tokenDataSource=$tokenDataSource) " + super.toString()
    }

    /**
     * Runs under the instance lock, so overlapping calls on one sync run one after another.
     */
    @Throws(SendbirdException::class)
    @Synchronized
    override fun x(runLoopHandler: BaseSync.a_2<MessageChangeLogsResult>?) {
        var hasMore = true
        retryCount = 0
        Logger.debug(">> MessageChangeLogsSync::run() $this")

        a(BaseSync.SyncLifeCycle.RUNNING)
        // Left holds a token and Right a timestamp; each successful page replaces the value with
        // that page's token.
        var tokenOrTimestamp = tokenDataSource.toTokenResult() ?: return
        try {
            while (hasMore && y()) {
                Logger.debug("retryCount: $retryCount")

                // Checked on every pass, because a retry may swap in a new timestamp.
                if (tokenOrTimestamp is Either.Right && tokenOrTimestamp.value < 0) {
                    val exception =
                        SendbirdInvalidArgumentsException("ts should not be a negative value.")
                    Logger.warn(exception.message)
                    throw exception
                }

                val result: MessageChangeLogsResult
                try {
                    result = fetchChangeLogs(
                        channel,
                        tokenOrTimestamp,
                        params.messagePayloadFilter,
                        params.replyType
                    )
                    tokenOrTimestamp = Either.Left(result.token)
                    // An empty next token stops the loop even when result.hasMore is true, since
                    // there is no token to continue from.
                    hasMore = if (result.token.isEmpty()) {
                        Logger.debug("token is [${result.token}]. turning off hasMore (actual ${result.hasMore}).")
                        false
                    } else {
                        result.hasMore
                    }
                } catch (ex: Exception) {
                    Logger.debug("message changelog api error: $ex")
                    // Only code 400111 leads to a retry; any other exception ends the run wrapped
                    // in a new SendbirdException. Example: three 400111 failures raise retryCount
                    // to 1, 2, then 3, and the third one is rethrown.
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
            // hasMore is still true after an exception or when y returned false, and either case
            // records DISPOSED; running out of pages records DONE.
            if (hasMore) {
                a(BaseSync.SyncLifeCycle.DISPOSED)
            } else {
                a(BaseSync.SyncLifeCycle.DONE)
            }
        }

        Logger.debug("retryCount: $retryCount")
    }
}

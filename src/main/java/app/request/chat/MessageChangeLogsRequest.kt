/*
 * Builds the query that fetches message change logs for one open or group channel, starting from
 * either a token or a timestamp. path is set in init from the channel kind. params is rebuilt on
 * each read and adds the reply type, the payload filter's parameters and a fixed poll-details
 * flag.
 */
package app.request.chat

import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.message.ReplyType
import app.command.MapApiRequest
import filter.MessagePayloadFilter
import app.json.Either
import app.json.UrlCodec
import json.putFilterParams
import json.putStringParam

class MessageChangeLogsRequest internal constructor(
    isOpenChannel: Boolean,
    channelUrl: String,
    private val tokenOrTimestamp: Either<String, Long>,
    private val messagePayloadFilter: MessagePayloadFilter,
    private val replyType: ReplyType,
    override val httpType: OkHttpType = OkHttpType.DEFAULT
) : MapApiRequest {
    /**
     * Auth is required for every client type except BACK_SYNC.
     */
    override val isAuthRequired: Boolean = httpType != OkHttpType.BACK_SYNC
    override val path: String
    override val isQueued: Boolean = false
    override val params: Map<String, String>
        get() = HashMap<String, String>().apply {
            // Either.Left sends its value as token and Either.Right as change_ts, so only one of
            // the two keys is attempted; for example, Right(42L) gives change_ts=42.
            when (tokenOrTimestamp) {
                is Either.Left -> putStringParam("token", tokenOrTimestamp.value)
                is Either.Right -> put("change_ts", tokenOrTimestamp.value.toString())
            }
            put("include_reply_type", replyType.value)
            putFilterParams(messagePayloadFilter)
            // Poll details are always requested, as the string true.
            put("include_poll_details", "${true}")
        }

    init {
        // path has no initializer, so this assignment in init is what sets it; isOpenChannel picks
        // the open or group endpoint.
        path = if (isOpenChannel) {
            String.format(
                API.OPENCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS.publicUrl(),
                UrlCodec.encode(channelUrl)
            )
        } else {
            String.format(
                API.GROUPCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS.publicUrl(),
                UrlCodec.encode(channelUrl)
            )
        }
    }
}

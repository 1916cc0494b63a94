/*
 * Builds the query for poll change logs of one open or group channel, starting from a token or a
 * timestamp and capped by limit. path is set once in init, and params is rebuilt on each read.
 */
package app.request.chat

import com.sendbird.android.internal.network.commands.api.API
import app.command.MapApiRequest
import app.json.Either
import app.json.UrlCodec
import json.putStringParam

class PollChangeLogsRequest internal constructor(
    isOpenChannel: Boolean,
    channelUrl: String,
    private val tokenOrTimestamp: Either<String, Long>,
    private val limit: Int = 100,
) : MapApiRequest {
    override val path: String
    override val isQueued: Boolean = false
    override val params: Map<String, String>
        get() = HashMap<String, String>().apply {
            // Left sends token and Right sends change_ts; for example, Right(7L) gives
            // change_ts=7.
            when (tokenOrTimestamp) {
                is Either.Left -> putStringParam("token", tokenOrTimestamp.value)
                is Either.Right -> put("change_ts", tokenOrTimestamp.value.toString())
            }
            // limit defaults to 100 and is sent as its decimal string, so 100 becomes "100"; no
            // range check is made here.
            put("limit", limit.toString())
        }

    init {
        // Open channels use the open-channel poll changelog endpoint, and all others the
        // group-channel one.
        path = if (isOpenChannel) {
            String.format(
                API.OPENCHANNELS_POLLS_CHANGELOG.publicUrl(),
                UrlCodec.encode(channelUrl)
            )
        } else {
            String.format(
                API.GROUPCHANNELS_POLLS_CHANGELOG.publicUrl(),
                UrlCodec.encode(channelUrl)
            )
        }
    }
}

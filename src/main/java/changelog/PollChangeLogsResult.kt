/*
 * Holds one page of poll change logs: the updated polls, the deleted poll ids, the next-page token
 * and whether more pages follow. The API constructor defaults missing fields to empty lists, an
 * empty token and false, and builds each poll with Poll.fromJson.
 */
package changelog

import app.json.getBooleanOrDefault
import app.json.getJsonObjectListOrDefault
import app.json.getLongListOrDefault
import app.json.getStringOrDefault
import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdMalformedDataException
import vote.Poll
import vote.channel.ChannelSession

class PollChangeLogsResult(
    val updatedPolls: List<Poll>,
    val deletedPollIds: List<Long>,
    val token: String,
    val hasMore: Boolean
) {
    /**
     * The largest updatedAt among the updated polls, or 0 when the list is empty; for updatedAt
     * values 5 and 9 it is 9. Only toString reads it.
     */
    private val latestUpdatedTs: Long = updatedPolls.maxOfOrNull { it.updatedAt } ?: 0L

    /**
     * Constructor when using data from API response
     */
    @Throws(SendbirdMalformedDataException::class)
    internal constructor(
        context: ConnectionManager,
        pollManager: ChannelSession,
        response: JsonObject
    ): this(
        response.getJsonObjectListOrDefault("updated", emptyList())
            .map { Poll.fromJson(context, pollManager, it) },
        response.getLongListOrDefault("deleted", emptyList()),
        response.getStringOrDefault("next", ""),
        response.getBooleanOrDefault("has_more", false)
    )

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("PollChangeLogsResult")
            .append("{")
            .append("updatedPolls=").append(updatedPolls)
            .append(", deletedPollIds=").append(deletedPollIds)
            .append(", token='").append(token).append("'")
            .append(", hasMore=").append(hasMore)
            .append(", latestUpdatedTs=").append(latestUpdatedTs)
            .append("}")
        return sb.toString()
    }
}

package app.poll

import com.google.gson.JsonObject

/**
 * A vote cast on a poll, as the server pushes it ("poll_id", "message_id", "ts", "updated_vote_counts").
 */
class PollVoteEvent(json: JsonObject) {
    val pollId: Long = json.get("poll_id")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
    val messageId: Long = json.get("message_id")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
    val ts: Long = json.get("ts")?.takeUnless { it.isJsonNull }?.asLong ?: 0L

    /** The new vote count of each option the vote changed, by option id. */
    val updatedVoteCounts: Map<Long, Int> = json.get("updated_vote_counts")?.takeIf { it.isJsonArray }?.asJsonArray
        ?.filter { it.isJsonObject }?.map { it.asJsonObject }
        ?.mapNotNull { o ->
            val id = o.get("option_id")?.takeUnless { it.isJsonNull }?.asLong ?: return@mapNotNull null
            id to (o.get("vote_count")?.takeUnless { it.isJsonNull }?.asInt ?: 0)
        }?.toMap().orEmpty()

    override fun toString(): String = "PollVoteEvent(pollId=$pollId, messageId=$messageId, ts=$ts)"
}

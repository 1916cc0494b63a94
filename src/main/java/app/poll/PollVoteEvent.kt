package app.poll

import com.google.gson.JsonObject

/**
 * A vote cast on a poll, as the server pushes it ("poll_id", "message_id", "ts", "updated_vote_counts").
 */
class PollVoteEvent(json: JsonObject) {
    val pollId: Long = json.get("poll_id")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
    val messageId: Long = json.get("message_id")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
    val ts: Long = json.get("ts")?.takeUnless { it.isJsonNull }?.asLong ?: 0L

    override fun toString(): String = "PollVoteEvent(pollId=$pollId, messageId=$messageId, ts=$ts)"
}

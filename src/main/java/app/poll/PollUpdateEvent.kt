package app.poll

import com.google.gson.JsonObject

/**
 * A poll's changed definition, as the server pushes it ("poll" with its "id" and "message_id").
 */
class PollUpdateEvent(json: JsonObject) {
    /** The poll as it now stands. */
    val poll: JsonObject = json.get("poll")?.takeIf { it.isJsonObject }?.asJsonObject ?: json
    val pollId: Long = poll.get("id")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
    val messageId: Long = poll.get("message_id")?.takeUnless { it.isJsonNull }?.asLong ?: 0L

    override fun toString(): String = "PollUpdateEvent(pollId=$pollId, messageId=$messageId)"
}

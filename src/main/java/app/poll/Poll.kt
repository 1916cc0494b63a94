package app.poll

import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonObject

/**
 * A poll attached to a message, as the server sends it ("id", "title", "message_id", "created_at",
 * "updated_at", "status", "options"); the whole object is kept so it is written back unchanged, and
 * update and vote events change it.
 */
class Poll private constructor(private var json: JsonObject) {
    val id: Long get() = json.get("id")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
    val title: String get() = json.get("title")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
    val messageId: Long get() = json.get("message_id")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
    val createdAt: Long get() = json.get("created_at")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
    val updatedAt: Long get() = json.get("updated_at")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
    val status: String get() = json.get("status")?.takeUnless { it.isJsonNull }?.asString.orEmpty()

    /** Takes the definition an update event of this poll carries; false for another poll. */
    @Synchronized
    fun applyUpdateEvent(event: PollUpdateEvent): Boolean {
        if (event.pollId != id) return false
        json = event.poll.deepCopy()
        return true
    }

    /**
     * Sets the vote counts a vote event of this poll carries on its "options" (by "id"); false for
     * another poll.
     */
    @Synchronized
    fun applyVoteEvent(event: PollVoteEvent): Boolean {
        if (event.pollId != id) return false
        json.get("options")?.takeIf { it.isJsonArray }?.asJsonArray?.forEach { element ->
            val option = element.takeIf { it.isJsonObject }?.asJsonObject ?: return@forEach
            val optionId = option.get("id")?.takeUnless { it.isJsonNull }?.asLong ?: return@forEach
            event.updatedVoteCounts[optionId]?.let { option.addProperty("vote_count", it) }
        }
        if (event.ts > updatedAt) json.addProperty("updated_at", event.ts)
        return true
    }

    fun toJson(): JsonObject = json.deepCopy()

    override fun toString(): String = "Poll(id=$id, title='$title', messageId=$messageId, updatedAt=$updatedAt, status='$status')"

    companion object {
        /** Reads a poll; the poll store of the caller is not needed to read one. */
        fun fromJson(context: ConnectionManager, pollStore: Any?, obj: JsonObject): Poll = Poll(obj.deepCopy())
    }
}

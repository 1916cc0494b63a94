package app.poll

import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonObject

/**
 * A poll attached to a message, as the server sends it ("id", "title", "message_id", "created_at",
 * "updated_at", "status"); the whole object is kept so it is written back unchanged.
 */
class Poll private constructor(private val json: JsonObject) {
    val id: Long = json.get("id")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
    val title: String = json.get("title")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
    val messageId: Long = json.get("message_id")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
    val createdAt: Long = json.get("created_at")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
    val updatedAt: Long = json.get("updated_at")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
    val status: String = json.get("status")?.takeUnless { it.isJsonNull }?.asString.orEmpty()

    fun toJson(): JsonObject = json.deepCopy()

    override fun toString(): String = "Poll(id=$id, title='$title', messageId=$messageId, updatedAt=$updatedAt, status='$status')"

    companion object {
        /** Reads a poll; the poll store of the caller is not needed to read one. */
        fun fromJson(context: ConnectionManager, pollStore: Any?, obj: JsonObject): Poll = Poll(obj.deepCopy())
    }
}

package app.message2

import com.google.gson.JsonObject

/**
 * A reaction added to or removed from a message, as the server sends it ("msg_id", "key", "user_id",
 * "operation", "updated_at").
 */
class ReactionEvent(json: JsonObject) {
    val messageId: Long = json.get("msg_id")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
    val key: String = json.get("key")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
    val userId: String = json.get("user_id")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
    val operation: String = json.get("operation")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
    val updatedAt: Long = json.get("updated_at")?.takeUnless { it.isJsonNull }?.asLong ?: 0L

    override fun toString(): String =
        "ReactionEvent(messageId=$messageId, key='$key', userId='$userId', operation='$operation', updatedAt=$updatedAt)"
}

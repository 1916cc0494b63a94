package app.session2

import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonObject

/**
 * A user event the server pushes (USEV): its kind ("cat"), when it happened ("ts") and its details
 * ("data").
 */
class UserEvent(context: ConnectionManager, json: JsonObject) {
    val category: Int = json.get("cat")?.takeUnless { it.isJsonNull }?.asInt ?: 0
    val ts: Long = json.get("ts")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
    val data: JsonObject? = json.get("data")?.takeIf { it.isJsonObject }?.asJsonObject

    override fun toString(): String = "UserEvent(category=$category, ts=$ts)"
}

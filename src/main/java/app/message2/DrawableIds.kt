package app.message2

import com.google.gson.JsonObject

/**
 * The review record of a user message ("review_info": its "status" and, for an edited message, the
 * "original_message_id"); kept as sent so it is written back unchanged.
 */
class DrawableIds(json: JsonObject) {
    private val json: JsonObject = json.deepCopy()
    val status: String = json.get("status")?.takeUnless { it.isJsonNull }?.asString.orEmpty()

    fun toJson(): JsonObject = json.deepCopy()

    override fun toString(): String = "DrawableIds(status='$status')"
}

package app.message2

import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonObject

/**
 * A thumbnail of an uploaded file ("url", "width", "height", "real_width", "real_height").
 */
class ThumbnailSize2(
    context: ConnectionManager,
    obj: JsonObject,
    requireAuth: Boolean
) {
    val plainUrl: String = obj.get("url")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
    val maxWidth: Int = obj.get("width")?.takeUnless { it.isJsonNull }?.asInt ?: 0
    val maxHeight: Int = obj.get("height")?.takeUnless { it.isJsonNull }?.asInt ?: 0
    val realWidth: Int = obj.get("real_width")?.takeUnless { it.isJsonNull }?.asInt ?: 0
    val realHeight: Int = obj.get("real_height")?.takeUnless { it.isJsonNull }?.asInt ?: 0

    fun toJson(): JsonObject = JsonObject().also {
        it.addProperty("url", plainUrl)
        it.addProperty("width", maxWidth)
        it.addProperty("height", maxHeight)
        it.addProperty("real_width", realWidth)
        it.addProperty("real_height", realHeight)
    }

    override fun equals(other: Any?): Boolean =
        other is ThumbnailSize2 && other.plainUrl == plainUrl && other.maxWidth == maxWidth &&
            other.maxHeight == maxHeight && other.realWidth == realWidth && other.realHeight == realHeight

    override fun hashCode(): Int = plainUrl.hashCode()

    override fun toString(): String = "ThumbnailSize2(url='$plainUrl', maxWidth=$maxWidth, maxHeight=$maxHeight)"
}

/*
 * Parses an uploaded file's metadata from JSON, builds a ThumbnailSize2 for each thumbnail entry
 * and writes everything back out. Name, type and size are each read from a primary key, then an
 * alternate key, then a default. Both spellings are accepted on input, but toJson writes only the
 * file_ keys, so reparsing its output gives the same values. The private auth flag is passed to
 * each thumbnail and is used to build authenticatedUrl.
 */
package app.message2

import app.json.getBooleanOrDefault
import app.json.getIntOrNull
import app.json.getJsonObjectListOrDefault
import app.json.getStringOrDefault
import app.json.getStringOrNull
import app.json.HashUtils.hashOf
import app.json.toJsonArray
import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonObject

class UploadedFileInfo(
    private val context: ConnectionManager,
    obj: JsonObject
) {
    private val requireAuth = obj.getBooleanOrDefault("require_auth", false)
    val url = obj.getStringOrDefault("url", "")
    /**
     * requireAuth has to be declared above this line, because property initializers run in order
     * and each thumbnail reads it.
     */
    val thumbnails = obj.getJsonObjectListOrDefault("thumbnails", emptyList()).map {
        ThumbnailSize2(context, it, requireAuth)
    }
    /**
     * For example, {"name":"a.png"} gives "a.png", and with neither key present the name is
     * "File".
     */
    val fileName = obj.getStringOrNull("file_name") ?: obj.getStringOrNull("name") ?: "File"
    val fileType = obj.getStringOrNull("file_type") ?: obj.getStringOrNull("type") ?: ""
    private val fileSize = obj.getIntOrNull("file_size") ?: obj.getIntOrNull("size") ?: 0

    val authenticatedUrl: String
        get() = if (requireAuth) "$url?auth=${context.pendingSessionId}" else url

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other === null || other !is UploadedFileInfo) return false
        if (requireAuth != other.requireAuth) return false
        if (url != other.url) return false
        // Thumbnail lists are compared element by element with equals, so this result depends on
        // ThumbnailSize2's own equality.
        if (thumbnails != other.thumbnails) return false
        if (fileName != other.fileName) return false
        if (fileType != other.fileType) return false
        if (fileSize != other.fileSize) return false
        return true
    }

    override fun hashCode(): Int {
        return hashOf(
            requireAuth,
            url,
            thumbnails,
            fileName,
            fileType,
            fileSize
        )
    }

    fun toJson(): JsonObject {
        return JsonObject().also {
            it.addProperty("require_auth", requireAuth)
            it.addProperty("url", url)
            it.addProperty("file_name", fileName)
            it.addProperty("file_type", fileType)
            it.addProperty("file_size", fileSize)
            it.add("thumbnails", thumbnails.map { thumbnail -> thumbnail.toJson() }.toJsonArray())
        }
    }
}

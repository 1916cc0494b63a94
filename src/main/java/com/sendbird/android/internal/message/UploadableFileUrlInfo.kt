package com.sendbird.android.internal.message

import app.message2.ThumbnailSize2
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * One file of an outgoing file message once its URL is known: the URL, whether it needs
 * authentication, its name, size (-1 when unknown), type and thumbnails, written as one entry of
 * the message's "files".
 */
class UploadableFileUrlInfo(
    val fileUrl: String,
    requireAuth: Boolean?,
    val fileName: String?,
    val fileSize: Int,
    val fileType: String?,
    thumbnailList: List<ThumbnailSize2>?
) {
    val requireAuth: Boolean = requireAuth ?: false

    val thumbnails: JsonArray? = thumbnailList?.let { list ->
        JsonArray().also { array -> list.forEach { array.add(it.toJson()) } }
    }

    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("url", fileUrl)
        fileName?.let { addProperty("file_name", it) }
        if (fileSize >= 0) addProperty("file_size", fileSize)
        fileType?.let { addProperty("file_type", it) }
        thumbnails?.let { add("thumbnails", it) }
        if (requireAuth) addProperty("require_auth", true)
    }
}

/*
 * Prepares a file for upload as a multipart form body. It first finds the file's MIME type, then
 * builds one part per form field, one part for the file contents and one part per thumbnail size.
 * The parallel header and body lists then go to MultipartRequestBody together with the request id
 * and progress handler.
 */
package app.json

import app.chat.log.Logger
import multipart.MultipartRequestBody
import multipart.ProgressHandler
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.ThumbnailSize
import java.io.File
import java.io.IOException
import java.net.URLConnection
import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@Throws(SendbirdException::class)
internal fun File.resolveMimeType(mimeType: String?): String {
    try {
        // A null or empty mimeType is replaced by the content type a URLConnection reports for the
        // file's URL. A non-empty one is returned unchanged.
        val mimeType = if (mimeType.isNullOrEmpty()) {
            val connection = FirebasePerfUrlConnection.instrument(toURI().toURL().openConnection()) as URLConnection
            val mimeType = connection.contentType
            val inputStream = connection.inputStream
            inputStream.close()
            mimeType
        } else {
            mimeType
        }
        return mimeType
    } catch (e: IOException) {
        throw SendbirdException(e, 800220)
    } catch (e: StringIndexOutOfBoundsException) {
        return "application/octet-stream"
    }
}

@Throws(SendbirdException::class)
internal fun File.buildMultipartBody(
    form: Map<String, String>,
    fieldFilename: String,
    thumbnailSizes: List<ThumbnailSize>? = emptyList(),
    requestId: String? = null,
    progressHandler: ProgressHandler? = null
): RequestBody {
    val headers = mutableListOf<Headers>()
    val bodies = mutableListOf<RequestBody>()

    // Passing null makes the type always come from probing the file itself.
    val mimeType = resolveMimeType(null)

    val mediaTypeText = "text/plain".toMediaTypeOrNull()
    // If the type string cannot be parsed, mediaTypeMime is null and the file part is sent without
    // a content type.
    val mediaTypeMime = mimeType.toMediaTypeOrNull()

    // headers and bodies are appended in step, so index i of each list describes the same part.
    // Form fields come first, in map iteration order.
    for ((key, value) in form) {
        headers += headersOf("Content-Disposition", "form-data; name=\"$key\"")
        bodies += value.toRequestBody(mediaTypeText)
    }

    Logger.devFormatted("File: $this")

    Logger.devFormatted("Mime: $mimeType")


    headers += headersOf(
        "Content-Disposition",
        "form-data; name=\"$fieldFilename\"; filename=\"${name.encode()}\"",
        "Content-Transfer-Encoding",
        "binary"
    )
    bodies += asRequestBody(mediaTypeMime)

    // Thumbnail parts are numbered from 1. For example, the second size becomes a part named
    // thumbnail2 whose body is "maxWidth,maxHeight".
    thumbnailSizes?.forEachIndexed { i, it ->
        headers += headersOf("Content-Disposition", "form-data; name=\"thumbnail${i + 1}\"")
        bodies += "${it.maxWidth},${it.maxHeight}".toRequestBody(mediaTypeText)
    }

    return MultipartRequestBody(
        headers,
        bodies,
        requestId = requestId,
        progressHandler = progressHandler
    )
}

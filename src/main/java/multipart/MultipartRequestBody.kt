package multipart

import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

/**
 * A multipart/form-data body of the given parts (each header with the body at the same index) that
 * tells [progressHandler] how much of it has been written.
 */
class MultipartRequestBody(
    headers: List<Headers>,
    bodies: List<RequestBody>,
    private val requestId: String? = null,
    private val progressHandler: ProgressHandler? = null
) : RequestBody() {
    private val multipart: MultipartBody = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .also { builder ->
            headers.zip(bodies).forEach { (header, body) -> builder.addPart(header, body) }
        }
        .build()

    override fun contentType(): MediaType = multipart.contentType()

    override fun contentLength(): Long = multipart.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val handler = progressHandler
        if (handler == null) {
            multipart.writeTo(sink)
            return
        }
        val total = contentLength()
        val counting = object : ForwardingSink(sink as Sink) {
            private var written = 0L

            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                handler.onProgress(requestId, byteCount.toInt(), written.toInt(), total.toInt())
            }
        }
        val buffered = counting.buffer()
        multipart.writeTo(buffered)
        buffered.flush()
    }
}

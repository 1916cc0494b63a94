package multipart

/**
 * Told how an upload goes: the bytes just written, the bytes written so far and the total.
 */
fun interface ProgressHandler {
    fun onProgress(requestId: String?, bytesSent: Int, totalBytesSent: Int, totalBytesToSend: Int)
}

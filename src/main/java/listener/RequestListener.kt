package listener

import app.message2.FileMessage
import com.sendbird.android.exception.SendbirdException

/**
 * Told how a file message request goes: the upload's progress (with the request id), then the
 * resulting message or the error.
 */
interface RequestListener {
    fun onComplete(message: FileMessage?, e: SendbirdException?)

    fun onProgress(reqId: String?, bytesSent: Int, totalBytesSent: Int, totalBytesToSend: Int)
}

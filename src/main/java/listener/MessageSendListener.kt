package listener

import app.message2.FileMessage
import com.sendbird.android.exception.SendbirdException

/**
 * Told how sending a file message goes: the upload's progress, then the sent message or the error.
 */
interface MessageSendListener {
    fun onSent(message: FileMessage?, e: SendbirdException?)

    fun onProgress(bytesSent: Int, totalBytesSent: Int, totalBytesToSend: Int)
}

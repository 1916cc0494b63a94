package app.handler

import app.message2.FileMessage
import com.sendbird.android.exception.SendbirdException

/**
 * Told the outcome of sending a file message: the sent message, or the error.
 */
fun interface MessageHandler {
    fun handle(message: FileMessage?, e: SendbirdException?)
}

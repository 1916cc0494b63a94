package app.handler

import app.message2.MessageSubtype
import com.sendbird.android.exception.SendbirdException

/**
 * Told the outcome of sending a message of several files: the sent message, or the error.
 */
fun interface MessageSubtypeHandler {
    fun handle(message: MessageSubtype?, e: SendbirdException?)
}

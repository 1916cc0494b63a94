package handler

import app.message2.MessageSubtype
import com.sendbird.android.exception.SendbirdException

/** Hears the outcome of sending a message of several files: the message or the error. */
fun interface MultipleFilesMessageHandler {
    fun onResult(message: MessageSubtype?, e: SendbirdException?)
}

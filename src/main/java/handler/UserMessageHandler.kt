package handler

import app.message2.UserMessage
import com.sendbird.android.exception.SendbirdException

/** Hears the outcome of sending, resending or updating a user message: the message or the error. */
fun interface UserMessageHandler {
    fun onResult(message: UserMessage?, e: SendbirdException?)
}

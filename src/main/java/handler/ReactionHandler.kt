package handler

import app.message2.BaseMessage
import com.sendbird.android.exception.SendbirdException

/** Hears the outcome of changing a message's meta values: the updated message or the error. */
fun interface ReactionHandler {
    fun onResult(message: BaseMessage?, e: SendbirdException?)
}

package handler

import app.message2.BaseMessage
import com.sendbird.android.exception.SendbirdException

/** Hears the messages loaded around a message id or a time, or the error. */
fun interface MessageByIdHandler {
    fun onResult(messages: List<BaseMessage>?, e: SendbirdException?)
}

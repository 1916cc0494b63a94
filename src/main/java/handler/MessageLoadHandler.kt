package handler

import app.message2.BaseMessage
import com.sendbird.android.exception.SendbirdException

/**
 * Hears a page of a channel's message changes since a token or time: the updated messages, the ids of
 * the deleted ones, whether more changes wait and the token to go on from; or the error.
 */
fun interface MessageLoadHandler {
    fun onResult(
        updatedMessages: List<BaseMessage>?,
        deletedMessageIds: List<Long>?,
        hasMore: Boolean,
        token: String?,
        e: SendbirdException?
    )
}

package handler

import com.sendbird.android.exception.SendbirdException

/** Hears whether a moderation of a message went through: null on success, else the error. */
fun interface ModerationHandler {
    fun onResult(e: SendbirdException?)
}

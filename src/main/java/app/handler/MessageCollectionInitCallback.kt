package app.handler

import app.message2.BaseMessage
import com.sendbird.android.exception.SendbirdException

/**
 * Gets the first messages of a message collection: those read from the cache, then those the
 * server gave, each with the error it failed with, if any.
 */
interface MessageCollectionInitCallback {
    fun onCachedResult(cachedList: List<BaseMessage?>, e: SendbirdException?)

    fun onApiResult(apiResultList: List<BaseMessage?>, e: SendbirdException?)
}

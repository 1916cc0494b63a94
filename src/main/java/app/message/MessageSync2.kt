/*
 * Message sync contract: start or stop a run loop, run a request with an optional handler, and
 * drop channels by URL.
 */
package app.message

import changelog.MessageSyncRequest
import changelog.MessageSyncResult
import com.sendbird.android.internal.caching.sync.BaseSync

internal interface MessageSync2 {
    fun startRunLoop()
    fun stopRunLoop()
    fun runSync(params: MessageSyncRequest, runLoopHandler: BaseSync.a_2<MessageSyncResult>? = null)
    fun removeChannels(channelUrls: Collection<String>)
}

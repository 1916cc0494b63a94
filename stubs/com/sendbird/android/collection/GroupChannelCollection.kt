// Stand-in for the chat SDK's channel collection (com.sendbird.android.collection.GroupChannelCollection),
// written from the app's channel list controller: the channels its query loaded, page by page (Y, off the
// main thread, answered on it), while more are left (X) and it is not disposed (V); W lists them and l0 sets
// the handler told of channels added by a load. A query without a connection fails with connection-required.
package com.sendbird.android.collection

import android.os.Handler
import android.os.Looper
import app.groupchannel.GroupChannelCollectionCreateParams
import app.handler.GroupChannelCollectionHandler
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.Executors

class GroupChannelCollection internal constructor(params: GroupChannelCollectionCreateParams) {
    private val query = params.query
    @Volatile
    private var handler: GroupChannelCollectionHandler? = params.groupChannelCollectionHandler
    private val channels = mutableListOf<GroupChannel>()
    @Volatile
    private var disposed = false
    private val worker = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun l0(handler: GroupChannelCollectionHandler?) {
        this.handler = handler
    }

    /** Whether more channels can be loaded. */
    fun X(): Boolean = !disposed && query.m()

    /** The channels loaded so far, in the order they came. */
    @Synchronized
    fun W(): List<GroupChannel> = channels.toList()

    /** Loads the next page; [onResult] hears the new channels or the error, on the main thread. */
    fun Y(onResult: (List<GroupChannel>?, SendbirdException?) -> Unit) {
        if (disposed) return
        worker.execute {
            val result = try {
                Result.success(query.H(true))
            } catch (e: SendbirdException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(SendbirdException(e, 800220))
            }
            mainHandler.post {
                if (disposed) return@post
                val page = result.getOrNull()
                if (page == null) {
                    onResult(null, result.exceptionOrNull() as SendbirdException)
                    return@post
                }
                val added = synchronized(this) {
                    page.filter { channel -> channels.none { it.url == channel.url } }.also { channels.addAll(it) }
                }
                if (added.isNotEmpty()) {
                    handler?.onChannelsAdded(GroupChannelContext(CollectionEventSource.CHANNEL_CHANGELOG), added)
                }
                onResult(added, null)
            }
        }
    }

    /** Disposes the collection: no more loads, no more events. */
    fun V() {
        disposed = true
        handler = null
        worker.shutdown()
    }
}

// Stand-in for the chat SDK's channel collection (com.sendbird.android.collection.GroupChannelCollection),
// written from the app's channel list controller: the channels its query loaded, page by page (Y, off the
// main thread, answered on it) through the chat main object's channel repository (the cache, kept filled
// by the channel sync, in the query's order), while more are left (X) and it is not disposed (V); W lists
// them in the query's order and l0 sets the handler told of channels added by a load. Without a chat main
// object a load fails with connection-required.
package com.sendbird.android.collection

import android.os.Handler
import android.os.Looper
import app.channel.broadcast.ChannelRepository
import app.groupchannel.GroupChannelCollectionCreateParams
import app.handler.GroupChannelCollectionHandler
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.Executors

class GroupChannelCollection internal constructor(params: GroupChannelCollectionCreateParams) {
    private val query = params.query
    private val repository = SendbirdChat.main?.let { ChannelRepository(it.connectionManager, it.channelManager, query) }
    @Volatile
    private var handler: GroupChannelCollectionHandler? = params.groupChannelCollectionHandler
    private val channels = mutableListOf<GroupChannel>()
    @Volatile
    private var hasMore = true
    @Volatile
    private var disposed = false
    private val worker = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun l0(handler: GroupChannelCollectionHandler?) {
        this.handler = handler
    }

    /** Whether more channels can be loaded. */
    fun X(): Boolean = !disposed && hasMore

    /** The channels loaded so far, in the query's order. */
    @Synchronized
    fun W(): List<GroupChannel> = channels.toList()

    /** Loads the next page after the last loaded channel; [onResult] hears the new channels or the error, on the main thread. */
    fun Y(onResult: (List<GroupChannel>?, SendbirdException?) -> Unit) {
        if (disposed) return
        worker.execute {
            val result = try {
                val repository = repository ?: throw SendbirdConnectionRequiredException("The chat is not initialised.")
                Result.success(repository.load(synchronized(this) { channels.lastOrNull() }))
            } catch (e: SendbirdException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(SendbirdException(e, 800220))
            }
            mainHandler.post {
                if (disposed) return@post
                val (more, page) = result.getOrNull() ?: run {
                    onResult(null, result.exceptionOrNull() as SendbirdException)
                    return@post
                }
                hasMore = more
                val added = synchronized(this) {
                    page.filter { channel -> channels.none { it.url == channel.url } }.also {
                        channels.addAll(it)
                        channels.sortWith { a, b -> GroupChannel.b(a, b, query.y(), query.y().channelSortOrder) }
                    }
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
        repository?.dispose()
        worker.shutdown()
    }
}

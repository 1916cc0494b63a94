/*
 * Builds one channel list query that includes empty channels and uses chronological order, opens a
 * channel collection from that query, and pages channels in, passing each result to the
 * MessageCollectionManager it was given. refresh is the only public entry point: on the first call
 * it creates the query, and on every call it replaces any open collection with a fresh one and
 * starts loading. Each successful load publishes the whole list that W() returns and then asks for
 * more, so loading repeats until X() is false or a load reports an error. ChannelListEventHandler
 * ignores every collection event.
 */
package app.chat.sync

import app.groupchannel.GroupChannelCollectionCreateParams
import app.groupchannel.GroupChannelListParams
import app.handler.GroupChannelCollectionHandler
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.collection.GroupChannelCollection
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.exception.SendbirdException

//controller -> manager
class GroupChannelListController(val messageCollectionManager: MessageCollectionManager) {
    /**
     * Created once on the first refresh and reused by every later refresh, so the list params
     * never change after that.
     */
    private var query: GroupChannelListQuery? = null

    private var collection: GroupChannelCollection? = null

    private var channels: List<GroupChannel> = emptyList()

    private val listener: GroupChannelCollectionHandler = ChannelListEventHandler()

    /**
     * Requires query to be set; refresh guarantees this by calling createQuery first, otherwise
     * the !! throws a NullPointerException.
     */
    private fun openCollection() {
        collection = query!!.let { query ->
            SendbirdChat.R(GroupChannelCollectionCreateParams(query))
        }
        collection?.l0(listener)
    }

    private fun disposeCollection() {
        collection?.let {
            it.l0(null)
            it.V()
        }
    }

    /**
     * Disposes the current channel collection, if any, and opens a new one.
     */
    private fun refreshCollection() {
        // Disposing first means the old collection gets l0(null) and V() before the field points
        // at the new one.
        collection?.let { disposeCollection() }
        openCollection()
        collection?.l0(listener)
    }

    private fun createQuery() {
        query = GroupChannel.j0.e(
            GroupChannelListParams().also {
                it.includeEmpty = true
                it.order = GroupChannelListQueryOrder.CHRONOLOGICAL
            }
        )
    }

    /**
     * Together with onChannelsLoaded this forms a loop: each Y callback calls back into this
     * method, which requests the next load only while X() on the current collection is true.
     */
    private fun loadChannelsIfNeeded() {
        collection?.let { collection ->
            if (collection.X()) {
                this@GroupChannelListController.collection?.Y { channels, e ->
                    onChannelsLoaded(this, channels, e)
                }
            }
        }
    }

    private fun onChannelsLoaded(
        controller: GroupChannelListController,
        list: List<GroupChannel>?,
        e: SendbirdException?
    ) {
        // An error ends the loop silently: nothing is published and loading does not resume until
        // the next refresh.
        if (e != null)
            return
        publishChannels()
        controller.loadChannelsIfNeeded()
    }

    private fun publishChannels() {
        // Does nothing when no collection has been opened yet.
        val collection = collection ?: return
        channels = collection.W()
        // The full current list is passed every time, and the manager skips channels it already
        // tracks, so only new channels get collections.
        messageCollectionManager.trackChannels(channels)
    }

    fun refresh() {
        if (query == null) {
            createQuery()
        }

        refreshCollection()
        loadChannelsIfNeeded()
    }

    /**
     * All three events are ignored, so additions, updates and deletions after loading reach
     * neither channels nor the manager until refresh is called again.
     */
    class ChannelListEventHandler : GroupChannelCollectionHandler {
        override fun onChannelsDeleted(context: GroupChannelContext, deletedChannelUrls: List<String?>) {}
        override fun onChannelsAdded(context: GroupChannelContext, channels: List<GroupChannel>) {}
        override fun onChannelsUpdated(context: GroupChannelContext, channels: List<GroupChannel>) {}
    }
}

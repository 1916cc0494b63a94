package app.handler

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.GroupChannelContext

/**
 * Told of the changes to a loaded channel list: channels added, updated, or deleted by url.
 */
interface GroupChannelCollectionHandler {
    fun onChannelsAdded(context: GroupChannelContext, channels: List<GroupChannel>)

    fun onChannelsUpdated(context: GroupChannelContext, channels: List<GroupChannel>)

    fun onChannelsDeleted(context: GroupChannelContext, deletedChannelUrls: List<String?>)
}

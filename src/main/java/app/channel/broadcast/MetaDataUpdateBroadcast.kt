/*
 * Holds a channel with a map of updated metadata entries and reports both to a ChannelBroadcaster
 * when invoked.
 */
package app.channel.broadcast

import com.sendbird.android.channel.BaseChannel
import app.handler.ChannelBroadcaster

internal class MetaDataUpdateBroadcast(private val channel: BaseChannel, private val metaData: Map<String, Int>) : ((ChannelBroadcaster) -> Unit) {

    override fun invoke(broadcaster: ChannelBroadcaster) {
        broadcaster.onMetaDataUpdated(channel, metaData)
    }
}

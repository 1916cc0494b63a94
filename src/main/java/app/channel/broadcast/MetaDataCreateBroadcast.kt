/*
 * Holds a channel with a map of newly created metadata entries and reports both to a
 * ChannelBroadcaster when invoked.
 */
package app.channel.broadcast

import com.sendbird.android.channel.BaseChannel
import app.handler.ChannelBroadcaster

internal class MetaDataCreateBroadcast(private val channel: BaseChannel, private val metaData: Map<String, Int>) : ((ChannelBroadcaster) -> Unit) {

    override fun invoke(broadcaster: ChannelBroadcaster) {
        broadcaster.onMetaDataCreated(channel, metaData)
    }
}

/*
 * Holds a channel and a list of deleted metadata keys and passes both to onMetaDataDeleted when
 * invoked.
 */
package app.channel.broadcast

import com.sendbird.android.channel.BaseChannel
import app.handler.ChannelBroadcaster

internal class MetaDataKeysDeleteBroadcast(private val channel: BaseChannel, private val keys: List<String>) : ((ChannelBroadcaster) -> Unit) {

    override fun invoke(broadcaster: ChannelBroadcaster) {
        broadcaster.onMetaDataDeleted(channel, keys)
    }
}

package changelog

import com.sendbird.android.channel.GroupChannel

/**
 * One page of a channel sync: the channels fetched, their urls in the server's order, and the
 * token the next page starts from (empty when there is none).
 */
class ChannelSyncResult(
    val channels: List<GroupChannel>,
    val token: String,
    val hasMore: Boolean,
) {
    val channelUrls: List<String> = channels.map { it.W() }

    override fun toString(): String =
        "ChannelSyncResult(channels=${channelUrls.size}, token='$token', hasMore=$hasMore)"
}

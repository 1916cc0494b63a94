/*
 * Holds the channel type, the channel URL and the page size for a query that lists a channel's
 * banned users.
 */
package app.groupchannel

import com.sendbird.android.channel.ChannelType

data class BannedUserListQuery(
    val channelType: ChannelType,
    val channelUrl: String,
    var limit: Int = 20
) {
    /**
     * Only limit can change after construction.
     */
    override fun toString(): String {
        return "BannedUserListQueryParams(" +
                "channelType=$channelType, " +
                "channelUrl=$channelUrl, " +
                "limit=$limit" +
                ")"
    }
}

package app.groupchannel

import com.sendbird.android.channel.ChannelType

/**
 * Which channel's banned users a list query loads, and how many per page.
 */
data class BannedListParams(
    val channelType: ChannelType = ChannelType.GROUP,
    val channelUrl: String = "",
    var limit: Int = 20
)

package app.groupchannel

import com.sendbird.android.channel.ChannelType

/**
 * Which channel's muted users a list query loads, and how many per page.
 */
data class MutedListParams(
    val channelType: ChannelType = ChannelType.GROUP,
    val channelUrl: String = "",
    var limit: Int = 20
)

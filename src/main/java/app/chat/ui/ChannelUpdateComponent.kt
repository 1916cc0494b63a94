/*
 * Passes each group channel update to the base component first, then to the channel handler when
 * one is set.
 */
package app.chat.ui

import com.sendbird.android.channel.GroupChannel
import components.BaseChannelUpdateComponent

class ChannelUpdateComponent : BaseChannelUpdateComponent() {

    private var channelHandler: GroupChannelListener? = null

    override fun onChannelUpdated(channel: GroupChannel) {
        super.onChannelUpdated(channel)

        channelHandler?.onChannelChanged(channel)
    }
}

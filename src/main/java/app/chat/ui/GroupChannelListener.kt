package app.chat.ui

import com.sendbird.android.channel.GroupChannel

// Listener that receives a group channel.
interface GroupChannelListener {
    /**
     * Receives the channel itself; implementations read whatever state they need.
     */
    fun onChannelChanged(channel: GroupChannel)
}

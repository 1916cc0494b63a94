// Stand-in for the chat UIKit's channel-update component (module component that a channel screen holds):
// told when the channel it shows changes.
package components

import com.sendbird.android.channel.GroupChannel

open class BaseChannelUpdateComponent {
    open fun onChannelUpdated(channel: GroupChannel) {}
}

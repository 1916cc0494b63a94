// Stand-in for the chat UIKit's channel header component base (named app.component.ChannelComponent by
// the tree): a screen module component that creates its view and is told when the channel changes.
package app.component

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sendbird.android.channel.GroupChannel

abstract class ChannelComponent {
    abstract fun onCreateView(context: Context, inflater: LayoutInflater, parent: ViewGroup, args: Bundle?): View

    open fun onChannelUpdated(channel: GroupChannel) {}
}

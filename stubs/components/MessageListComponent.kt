// Stand-in for the chat UIKit's message list component (a channel screen module component; the tree names
// the UIKit's components package `components`): a list that shows the channel's messages through the
// adapter set on it (U), whose row taps and long presses it listens to; its params (j0) hold whether tapping a
// sender's profile opens it (r).
package components

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.MessageAdapter
import app.message2.BaseMessage
import com.sendbird.android.channel.GroupChannel
import listeners.MessageClickListener
import listeners.MessageLongClickListener

class MessageListComponent {
    class Params {
        var useUserProfile: Boolean = true
            private set

        fun r(useUserProfile: Boolean) {
            this.useUserProfile = useUserProfile
        }
    }

    private val params = Params()
    private var recyclerView: RecyclerView? = null
    private var adapter: MessageAdapter? = null
    private var channel: GroupChannel? = null
    private var messages: List<BaseMessage> = emptyList()

    fun j0(): Params = params

    /**
     * Shows the messages through [adapter], filled at once with those already known. As the UIKit's component
     * does, it listens to the taps and long presses of the adapter's rows unless the adapter has listeners; it
     * passes them on to no one (the app sets no message listener on the component).
     */
    fun U(adapter: MessageAdapter) {
        this.adapter = adapter
        if (adapter.onItemClickListener == null) adapter.onItemClickListener = object : MessageClickListener<BaseMessage> {
            override fun onMessageClick(view: View, identifier: String, position: Int, message: BaseMessage?) {}
        }
        if (adapter.onItemLongClickListener == null) adapter.onItemLongClickListener = object : MessageLongClickListener<BaseMessage> {
            override fun onMessageLongClick(view: View, identifier: String, position: Int, message: BaseMessage?) {}
        }
        recyclerView?.adapter = adapter
        channel?.let { adapter.setItems(it, messages) }
    }

    fun onCreateView(context: Context, parent: ViewGroup): View =
        RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.adapter = adapter
            recyclerView = it
        }

    /** Shows [messageList] of [channel] (oldest first) and scrolls to the newest. */
    fun notifyDataSetChanged(channel: GroupChannel, messageList: List<BaseMessage>) {
        this.channel = channel
        messages = messageList
        adapter?.setItems(channel, messageList)
        if (messageList.isNotEmpty()) recyclerView?.scrollToPosition(messageList.size - 1)
    }
}

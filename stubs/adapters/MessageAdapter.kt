// Stand-in for the chat UIKit's message list adapter (under the tree's renamed package `adapters`), written from
// the app's chat message adapter: holds the messages of a channel, gives each its row kind as view type and
// binds it into its row; rows of kinds the subclass does not build are empty.
package adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.message2.BaseMessage
import app.message2.Reaction
import chat.emoji.EmojiReactionClickListener
import chat.emoji.EmojiReactionLongClickListener
import chat.params.MessageListParams
import com.sendbird.android.channel.GroupChannel
import com.sendbird.uikit.activities.viewholder.MessageViewHolder
import com.sendbird.uikit.activities.viewholder.MessageViewHolderFactory
import listeners.MessageClickListener
import listeners.MessageLongClickListener

open class MessageAdapter(protected var channel: GroupChannel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val messages = mutableListOf<BaseMessage>()
    private val params = MessageListParams()

    var onItemClickListener: MessageClickListener<BaseMessage>? = null
    var onItemLongClickListener: MessageLongClickListener<BaseMessage>? = null

    /** Shows [messageList] of [channel], newest last. */
    fun setItems(channel: GroupChannel, messageList: List<BaseMessage>) {
        this.channel = channel
        messages.clear()
        messages.addAll(messageList)
        notifyDataSetChanged()
    }

    fun getMessageAt(position: Int): BaseMessage? = messages.getOrNull(position)

    override fun getItemCount(): Int = messages.size

    override fun getItemViewType(position: Int): Int =
        MessageViewHolderFactory.getMessageType(messages[position]).value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createMessageViewHolder(parent, viewType)

    /** A row that shows nothing, for kinds no subclass builds. */
    open fun createMessageViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder =
        EmptyViewHolder(View(parent.context))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? MessageViewHolder)?.bind(channel, messages[position], params)
    }

    private class EmptyViewHolder(view: View) : MessageViewHolder(view) {
        override fun bind(channel: com.sendbird.android.channel.BaseChannel, message: BaseMessage, params: MessageListParams) {}

        override fun setEmojiReaction(
            reactionList: List<Reaction>,
            emojiReactionClickListener: EmojiReactionClickListener<String>?,
            emojiReactionLongClickListener: EmojiReactionLongClickListener<String>?,
            moreButtonClickListener: View.OnClickListener?
        ) {}

        override fun getClickableViewMap(): Map<String, View> = emptyMap()
    }
}

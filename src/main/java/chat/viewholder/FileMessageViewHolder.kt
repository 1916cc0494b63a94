/*
 * Renders a file message as a card. bind casts the message to FileMessage, sizes the container
 * from it, loads a thumbnail with the flag true and fills the timestamp view with status text
 * rather than the sent time. Reactions are ignored, and the whole row is exposed as the one
 * clickable view under the key "Chat". The holder keeps no fields beyond the binding, so reusing
 * it for another file message needs only another bind call.
 */
package chat.viewholder

import android.view.View
import app.message2.BaseMessage
import app.message2.FileMessage
import app.message2.Reaction
import chat.databinding.FileMessageBinding
import chat.emoji.EmojiReactionClickListener
import chat.emoji.EmojiReactionLongClickListener
import chat.params.MessageListParams
import chat.ui.bindMessageBackground
import chat.ui.bindSentTime
import chat.ui.bindStatusText
import chat.ui.loadFileThumbnail
import chat.ui.setFileCardHeight
import com.sendbird.android.channel.a_2
import com.sendbird.uikit.activities.viewholder.MessageViewHolder

/**
 * ViewHolder for file messages with a thumbnail and a status text.
 */
internal class FileMessageViewHolder(
    private val binding: FileMessageBinding
) : MessageViewHolder(binding.root) {

    override fun bind(
        channel: a_2,
        message: BaseMessage,
        params: MessageListParams
    ) {
        // This is an unchecked cast. Only FileMessage instances may be routed to this holder; any
        // other BaseMessage makes bind throw ClassCastException.
        val fileMessage = message as FileMessage
        binding.container.setFileCardHeight(fileMessage)
        // The image holder and the sent-at video holder pass false here, and this status-text
        // variant passes true.
        binding.thumbnail.loadFileThumbnail(fileMessage, true)
        binding.timestamp.bindStatusText(fileMessage)
    }

    override fun setEmojiReaction(
        reactionList: List<Reaction>,
        emojiReactionClickListener: EmojiReactionClickListener<String>?,
        emojiReactionLongClickListener: EmojiReactionLongClickListener<String>?,
        moreButtonClickListener: View.OnClickListener?
    ) {
        // No reactions on file messages
    }

    override fun getClickableViewMap(): Map<String, View> =
        mapOf("Chat" to binding.root)
}

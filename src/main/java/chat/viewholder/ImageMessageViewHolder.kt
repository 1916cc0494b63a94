/*
 * Renders an image message as a card. bind casts to FileMessage, sizes the container, loads the
 * thumbnail with the flag false and shows the sent time in the timestamp view. It mirrors
 * FileMessageViewHolder except for that flag and for choosing the time over status text. Reactions
 * are ignored, and the root view is the only clickable view, keyed "Chat".
 */
package chat.viewholder

import android.view.View
import app.message2.BaseMessage
import app.message2.FileMessage
import app.message2.Reaction
import chat.databinding.ImageMessageBinding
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
 * ViewHolder for image messages with a thumbnail and the sent-at time.
 */
internal class ImageMessageViewHolder(
    private val binding: ImageMessageBinding
) : MessageViewHolder(binding.root) {

    override fun bind(
        channel: a_2,
        message: BaseMessage,
        params: MessageListParams
    ) {
        // This is a precondition: only FileMessage instances may reach this holder, and any other
        // type fails this cast with ClassCastException.
        val fileMessage = message as FileMessage
        binding.container.setFileCardHeight(fileMessage)
        binding.thumbnail.loadFileThumbnail(fileMessage, false)
        // The uncast BaseMessage is passed here. The FileMessage cast is needed only for the two
        // calls above.
        binding.timestamp.bindSentTime(message)
    }

    override fun setEmojiReaction(
        reactionList: List<Reaction>,
        emojiReactionClickListener: EmojiReactionClickListener<String>?,
        emojiReactionLongClickListener: EmojiReactionLongClickListener<String>?,
        moreButtonClickListener: View.OnClickListener?
    ) {
        // No reactions on image messages
    }

    override fun getClickableViewMap(): Map<String, View> =
        mapOf("Chat" to binding.root)
}

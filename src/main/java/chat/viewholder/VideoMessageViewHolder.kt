/*
 * Renders a video message as a card with status text. bind casts to FileMessage, sizes the
 * container, loads the video thumbnail with the flag true and fills the timestamp view through
 * bindStatusText. It matches FileMessageViewHolder step for step on a different layout binding.
 * Reactions are ignored, and the root view is the single clickable entry, keyed "Chat".
 */
package chat.viewholder

import android.view.View
import app.message2.BaseMessage
import app.message2.FileMessage
import app.message2.Reaction
import chat.databinding.VideoMessageBinding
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
 * ViewHolder for video messages with a thumbnail and a status text.
 */
internal class VideoMessageViewHolder(
    private val binding: VideoMessageBinding
) : MessageViewHolder(binding.root) {

    override fun bind(
        channel: a_2,
        message: BaseMessage,
        params: MessageListParams
    ) {
        // This is a precondition: the cast is unchecked, so routing any message other than a
        // FileMessage here makes bind throw ClassCastException.
        val fileMessage = message as FileMessage
        binding.container.setFileCardHeight(fileMessage)
        binding.videoThumbnail.loadFileThumbnail(fileMessage, true)
        binding.timestamp.bindStatusText(fileMessage)
    }

    override fun setEmojiReaction(
        reactionList: List<Reaction>,
        emojiReactionClickListener: EmojiReactionClickListener<String>?,
        emojiReactionLongClickListener: EmojiReactionLongClickListener<String>?,
        moreButtonClickListener: View.OnClickListener?
    ) {
        // No reactions on video messages
    }

    /**
     * Every card holder in this package uses the same key "Chat" for its root view, so the row
     * always yields one entry.
     */
    override fun getClickableViewMap(): Map<String, View> =
        mapOf("Chat" to binding.root)
}

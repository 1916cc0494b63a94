/*
 * Renders a video message as a card that shows the sent time. bind casts to FileMessage, writes
 * the sent time, sizes the container and loads the video thumbnail with the flag false. It differs
 * from VideoMessageViewHolder only in that flag, in showing time instead of status text, and in
 * its layout binding. Reactions are ignored, and the root is the one clickable view, keyed "Chat".
 */
package chat.viewholder

import android.view.View
import app.message2.BaseMessage
import app.message2.FileMessage
import app.message2.Reaction
import chat.databinding.VideoMessageSentAtBinding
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
 * ViewHolder for video messages with sent time.
 */
internal class VideoMessageSentAtViewHolder(
    private val binding: VideoMessageSentAtBinding
) : MessageViewHolder(binding.root) {

    override fun bind(
        channel: a_2,
        message: BaseMessage,
        params: MessageListParams
    ) {
        // This is a precondition: only FileMessage instances may be sent here, and any other type
        // throws ClassCastException on this cast.
        val fileMessage = message as FileMessage
        binding.timestamp.bindSentTime(fileMessage)
        binding.container.setFileCardHeight(fileMessage)
        // The flag false matches the image holder, while the status-text video holder passes true.
        binding.videoThumbnail.loadFileThumbnail(fileMessage, false)
    }

    override fun setEmojiReaction(
        reactionList: List<Reaction>,
        emojiReactionClickListener: EmojiReactionClickListener<String>?,
        emojiReactionLongClickListener: EmojiReactionLongClickListener<String>?,
        moreButtonClickListener: View.OnClickListener?
    ) {
        // No reactions on video messages
    }

    override fun getClickableViewMap(): Map<String, View> =
        mapOf("Chat" to binding.root)
}

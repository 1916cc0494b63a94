/*
 * Binds a video message into a card that shows its sent time. e casts to FileMessage, then fills
 * the timestamp first, sizes the container and loads the video thumbnail with false as the third
 * argument. Reactions are ignored, and f maps "Chat" to the root view.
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
import chat.ui.MessageBindings
import com.sendbird.android.channel.a_2
import com.sendbird.uikit.activities.viewholder.b_2

/**
 * ViewHolder for video messages with sent time.
 */
internal class VideoMessageSentAtViewHolder(
    private val binding: VideoMessageSentAtBinding
) : b_2(binding.root) {

    override fun e(
        channel: a_2,
        message: BaseMessage,
        params: MessageListParams
    ) {
        // Any message that is not a FileMessage throws ClassCastException, so only file messages
        // may reach this holder.
        val fileMessage = message as FileMessage
        MessageBindings.bindSentTime(binding.timestamp, fileMessage)
        MessageBindings.setFileCardHeight(binding.container, fileMessage)
        MessageBindings.loadFileThumbnail(binding.videoThumbnail, fileMessage, false)
    }

    override fun i(
        reactionList: List<Reaction>,
        emojiReactionClickListener: EmojiReactionClickListener<String>?,
        emojiReactionLongClickListener: EmojiReactionLongClickListener<String>?,
        moreButtonClickListener: View.OnClickListener?
    ) {
        // No reactions on video messages
    }

    override fun f(): Map<String, View> =
        mapOf("Chat" to binding.root)
}

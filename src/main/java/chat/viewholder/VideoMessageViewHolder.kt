/*
 * Binds a video message into a card with a status text. e casts to FileMessage, sizes the
 * container, loads the video thumbnail with true as the third argument and fills the timestamp
 * view with bindStatusText. It differs from VideoMessageSentAtViewHolder in that flag, the
 * timestamp helper and the call order. Reactions are ignored.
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
import chat.ui.MessageBindings
import com.sendbird.android.channel.a_2
import com.sendbird.uikit.activities.viewholder.b_2

/**
 * ViewHolder for video messages with a thumbnail and a status text.
 */
internal class VideoMessageViewHolder(
    private val binding: VideoMessageBinding
) : b_2(binding.root) {

    override fun e(
        channel: a_2,
        message: BaseMessage,
        params: MessageListParams
    ) {
        // Throws ClassCastException for any input that is not a FileMessage.
        val fileMessage = message as FileMessage
        MessageBindings.setFileCardHeight(binding.container, fileMessage)
        MessageBindings.loadFileThumbnail(binding.videoThumbnail, fileMessage, true)
        MessageBindings.bindStatusText(binding.timestamp, fileMessage)
    }

    override fun i(
        reactionList: List<Reaction>,
        emojiReactionClickListener: EmojiReactionClickListener<String>?,
        emojiReactionLongClickListener: EmojiReactionLongClickListener<String>?,
        moreButtonClickListener: View.OnClickListener?
    ) {
        // No reactions on video messages
    }

    /**
     * Exposes the root view under the key "Chat".
     */
    override fun f(): Map<String, View> =
        mapOf("Chat" to binding.root)
}

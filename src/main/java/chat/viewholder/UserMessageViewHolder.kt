/*
 * Renders a user text message. bind styles the message view through bindMessageBackground and
 * fills the time view with status text, taking both from the same message. The holder makes no
 * cast, so it accepts any BaseMessage without throwing. Reactions are ignored, and the whole row
 * is the single clickable view under "Chat".
 */
package chat.viewholder

import android.view.View
import app.message2.BaseMessage
import app.message2.Reaction
import chat.databinding.UserMessageBinding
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
 * ViewHolder for user (text) messages.
 */
internal class UserMessageViewHolder(
    private val binding: UserMessageBinding
) : MessageViewHolder(binding.root) {

    override fun bind(
        channel: a_2,
        message: BaseMessage,
        params: MessageListParams
    ) {
        // No text is assigned to tvMessage directly in this holder. Only bindMessageBackground is
        // applied to it during bind.
        binding.tvMessage.bindMessageBackground(message)
        // Status text is used here instead of the sent time, matching the file and status-video
        // holders rather than the translatable one.
        binding.tvSentAt.bindStatusText(message)
    }

    override fun setEmojiReaction(
        reactionList: List<Reaction>,
        emojiReactionClickListener: EmojiReactionClickListener<String>?,
        emojiReactionLongClickListener: EmojiReactionLongClickListener<String>?,
        moreButtonClickListener: View.OnClickListener?
    ) {
        // No reactions on user messages
    }

    override fun getClickableViewMap(): Map<String, View> =
        mapOf("Chat" to binding.root)
}

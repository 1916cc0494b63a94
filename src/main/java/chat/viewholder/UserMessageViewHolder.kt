/*
 * Binds a user text message by handing the message and its views to two MessageBindings helpers,
 * one for the message view and one for the sent-at view. No text is assigned here directly.
 * Reactions are ignored, and f maps "Chat" to the root view.
 */
package chat.viewholder

import android.view.View
import app.message2.BaseMessage
import app.message2.Reaction
import chat.databinding.UserMessageBinding
import chat.emoji.EmojiReactionClickListener
import chat.emoji.EmojiReactionLongClickListener
import chat.params.MessageListParams
import chat.ui.MessageBindings
import com.sendbird.android.channel.a_2
import com.sendbird.uikit.activities.viewholder.b_2

/**
 * ViewHolder for user (text) messages.
 */
internal class UserMessageViewHolder(
    private val binding: UserMessageBinding
) : b_2(binding.root) {

    override fun e(
        channel: a_2,
        message: BaseMessage,
        params: MessageListParams
    ) {
        // No cast happens, so any BaseMessage subtype can be bound without throwing here.
        MessageBindings.bindMessageBackground(binding.tvMessage, message)
        MessageBindings.bindStatusText(binding.tvSentAt, message)
    }

    override fun i(
        reactionList: List<Reaction>,
        emojiReactionClickListener: EmojiReactionClickListener<String>?,
        emojiReactionLongClickListener: EmojiReactionLongClickListener<String>?,
        moreButtonClickListener: View.OnClickListener?
    ) {
        // No reactions on user messages
    }

    override fun f(): Map<String, View> =
        mapOf("Chat" to binding.root)
}

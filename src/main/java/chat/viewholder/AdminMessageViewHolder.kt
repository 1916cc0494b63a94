/*
 * Binds an admin message into its layout by copying the message's display text into one text view,
 * with no reaction handling and no entries in the view map.
 */
package chat.viewholder

import android.view.View
import app.message2.BaseMessage
import app.message2.Reaction
import chat.databinding.AdminMessageBinding
import chat.emoji.EmojiReactionClickListener
import chat.emoji.EmojiReactionLongClickListener
import chat.params.MessageListParams
import com.sendbird.android.channel.a_2
import com.sendbird.uikit.activities.viewholder.b_2

/**
 * ViewHolder for admin messages — shows the message text only.
 */
internal class AdminMessageViewHolder(
    private val binding: AdminMessageBinding
) : b_2(binding.root) {

    override fun e(
        channel: a_2,
        message: BaseMessage,
        params: MessageListParams
    ) {
        // Uses displayText rather than the raw text field and touches no other view, so nothing
        // else in the layout changes per message.
        binding.tvMessage.text = message.displayText
    }

    override fun i(
        reactionList: List<Reaction>,
        emojiReactionClickListener: EmojiReactionClickListener<String>?,
        emojiReactionLongClickListener: EmojiReactionLongClickListener<String>?,
        moreButtonClickListener: View.OnClickListener?
    ) {
        // No reactions on admin messages
    }

    override fun f(): Map<String, View> {
        return emptyMap()
    }
}

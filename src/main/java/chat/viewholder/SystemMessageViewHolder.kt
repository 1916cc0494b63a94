/*
 * Binds a system message by running its raw text through formatText and placing the result in a
 * single text view. Reactions are ignored and the view map is empty.
 */
package chat.viewholder

import android.view.View
import app.message2.BaseMessage
import app.message2.Reaction
import chat.databinding.SystemMessageBinding
import chat.emoji.EmojiReactionClickListener
import chat.emoji.EmojiReactionLongClickListener
import chat.params.MessageListParams
import chat.text.formatText
import com.sendbird.android.channel.a_2
import com.sendbird.uikit.activities.viewholder.b_2

/**
 * ViewHolder for system messages — shows only the formatted text.
 */
internal class SystemMessageViewHolder(
    private val binding: SystemMessageBinding
) : b_2(binding.root) {

    override fun e(
        channel: a_2,
        message: BaseMessage,
        params: MessageListParams
    ) {
        // Reads message.text, not displayText as the admin holder does, and formats it before
        // display.
        binding.tvMessage.text = formatText(message.text)
    }

    /**
     * Returns no entries, so this holder exposes no views by key.
     */
    override fun f(): Map<String, View> {
        return emptyMap()
    }

    override fun i(
        reactionList: List<Reaction>,
        emojiReactionClickListener: EmojiReactionClickListener<String>?,
        emojiReactionLongClickListener: EmojiReactionLongClickListener<String>?,
        moreButtonClickListener: View.OnClickListener?
    ) {
        // No reactions on system messages
    }
}

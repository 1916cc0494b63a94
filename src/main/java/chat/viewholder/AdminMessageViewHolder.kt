/*
 * Renders an admin message as plain text in a list row: bind copies the message text into the
 * single text view, draws no reactions and exposes no clickable views. The channel and list params
 * are accepted to fit the MessageViewHolder contract but are not read.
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
import com.sendbird.uikit.activities.viewholder.MessageViewHolder

/**
 * ViewHolder for admin messages — shows the message text only.
 */
internal class AdminMessageViewHolder(
    private val binding: AdminMessageBinding
) : MessageViewHolder(binding.root) {

    override fun bind(
        channel: a_2,
        message: BaseMessage,
        params: MessageListParams
    ) {
        // The text is set as is, without passing through formatText as SystemMessageViewHolder
        // does, so rebinding a recycled row simply overwrites the previous text.
        binding.tvMessage.text = message.message
    }

    override fun setEmojiReaction(
        reactionList: List<Reaction>,
        emojiReactionClickListener: EmojiReactionClickListener<String>?,
        emojiReactionLongClickListener: EmojiReactionLongClickListener<String>?,
        moreButtonClickListener: View.OnClickListener?
    ) {
        // No reactions on admin messages
    }

    /**
     * An empty map leaves no view in this row exposed as clickable.
     */
    override fun getClickableViewMap(): Map<String, View> {
        return emptyMap()
    }
}

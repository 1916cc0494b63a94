/*
 * Renders a system message as formatted text. bind passes the message text through formatText and
 * puts the result in the only text view. It draws no reactions, exposes no clickable views and
 * leaves the channel and params arguments unread.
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
import com.sendbird.uikit.activities.viewholder.MessageViewHolder

/**
 * ViewHolder for system messages — shows only the formatted text.
 */
internal class SystemMessageViewHolder(
    private val binding: SystemMessageBinding
) : MessageViewHolder(binding.root) {

    override fun bind(
        channel: a_2,
        message: BaseMessage,
        params: MessageListParams
    ) {
        // Unlike the admin holder, the text goes through formatText before display. Each bind
        // replaces the whole text, so a recycled row shows nothing from its previous message.
        binding.tvMessage.text = formatText(message.message)
    }

    /**
     * Returning an empty map exposes no view in this row as clickable.
     */
    override fun getClickableViewMap(): Map<String, View> {
        return emptyMap()
    }

    override fun setEmojiReaction(
        reactionList: List<Reaction>,
        emojiReactionClickListener: EmojiReactionClickListener<String>?,
        emojiReactionLongClickListener: EmojiReactionLongClickListener<String>?,
        moreButtonClickListener: View.OnClickListener?
    ) {
        // No reactions on system messages
    }
}

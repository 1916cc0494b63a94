/*
 * Renders a user message that may carry translations, with a tappable toggle between translated
 * and original text. bind always sets the sent time first. It then either falls back to the raw
 * text with the toggle and divider hidden, or asks MessageTranslationHelper both for the text to
 * show and for whether a translated version exists. The toggle state is a local captured by the
 * click listener, so each full bind starts again on the translated view and installs a fresh
 * listener. Reactions are ignored, and the root is exposed under "Chat".
 */
package chat.viewholder

import android.view.View
import app.chat2.ChatStrings
import app.message2.BaseMessage
import app.message2.Reaction
import app.message2.UserMessage
import chat.databinding.TranslatableMessageBinding
import chat.emoji.EmojiReactionClickListener
import chat.emoji.EmojiReactionLongClickListener
import chat.params.MessageListParams
import chat.translation.MessageTranslationHelper
import chat.ui.bindMessageBackground
import chat.ui.bindSentTime
import chat.ui.bindStatusText
import chat.ui.loadFileThumbnail
import chat.ui.setFileCardHeight
import com.sendbird.android.channel.a_2
import com.sendbird.uikit.activities.viewholder.MessageViewHolder

/**
 * Translatable user messages.
 *
 * Shows translated text and lets the user switch between translated and original text.
 */
internal class TranslatableMessageViewHolder(
    private val binding: TranslatableMessageBinding,
    private val translateOtherMessageUseCase: MessageTranslationHelper,
) : MessageViewHolder(binding.root) {

    override fun bind(
        channel: a_2,
        baseMessage: BaseMessage,
        params: MessageListParams
    ) {
        binding.tvSentAt.bindSentTime(baseMessage)

        val userMessage = baseMessage as? UserMessage
        // The state starts as true so each bind opens on the translated text. Only the click
        // listener below flips this captured copy afterwards.
        var showTranslated = true

        // Without translations the original text is shown and the toggle is hidden.
        if (!translateOtherMessageUseCase.isTranslationEnabled() || userMessage == null || userMessage.getTranslations().isEmpty()) {
            binding.tvTranslate.visibility = View.GONE
            binding.divider.visibility = View.GONE
            binding.tvMessage.text = baseMessage.message
            // Returning here skips the translation lookups. A message that is not a UserMessage,
            // has an empty translations list, or arrives while translation is disabled shows its
            // raw text.
            return
        }

        // Translations available — initial display
        binding.tvMessage.text = translateOtherMessageUseCase.resolveDisplayText(userMessage, showTranslated)

        // This is checked separately from getTranslations().isEmpty(). A message can have
        // translations yet no translated text, and then the toggle is hidden while the text from
        // resolveDisplayText stays.
        val hasTranslation = translateOtherMessageUseCase.hasTranslatedText(userMessage)

        if (!hasTranslation) {
            // No translated text - hide the toggle
            binding.tvTranslate.visibility = View.GONE
            binding.divider.visibility = View.GONE
        } else {
            // Translated text available - show toggle button
            binding.tvTranslate.text = binding.root.context.getString(ChatStrings.translatedLabel)
            binding.tvTranslate.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
        }

        // Each tap flips the captured flag, updates the label and divider, then asks the helper
        // for the text again. For example, the first tap switches to the original with
        // originalLabel, and the second tap returns to translated with translatedLabel.
        binding.tvTranslate.setOnClickListener {
            showTranslated = !showTranslated
            if (showTranslated) {
                binding.tvTranslate.text = binding.root.context.getString(ChatStrings.translatedLabel)
                binding.divider.visibility = View.VISIBLE
            } else {
                binding.tvTranslate.text = binding.root.context.getString(ChatStrings.originalLabel)
                // INVISIBLE, unlike GONE, keeps the divider's space, so switching to the original
                // text does not change the row's layout height.
                binding.divider.visibility = View.INVISIBLE
            }
            binding.tvMessage.text = translateOtherMessageUseCase.resolveDisplayText(userMessage, showTranslated)
        }
    }

    override fun setEmojiReaction(
        reactionList: List<Reaction>,
        emojiReactionClickListener: EmojiReactionClickListener<String>?,
        emojiReactionLongClickListener: EmojiReactionLongClickListener<String>?,
        moreButtonClickListener: View.OnClickListener?
    ) {
        // No reactions on translatable messages
    }

    override fun getClickableViewMap(): Map<String, View> =
        mapOf("Chat" to binding.root)
}

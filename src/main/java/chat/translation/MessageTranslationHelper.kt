/*
 * Chooses the text to show for a chat message: the translation keyed by the current device
 * language when the translation flag is on and the caller asks for it, otherwise the original
 * message.
 */
package chat.translation

import app.locale.LocaleItem
import feature.flags.FlagStore
import app.message2.UserMessage

class MessageTranslationHelper(
  private val featureFlagManager: FlagStore
) {
  fun resolveDisplayText(
    userMessage: UserMessage,
    showTranslated: Boolean
  ): String {
    return if (isTranslationEnabled()) {
      if (userMessage.getTranslations().isNotEmpty()) {
        val translatedMessage = userMessage.getTranslations()[LocaleItem.current().getLanguage()]
        if (showTranslated) {
          // A missing entry for this language falls back to the original text.
          translatedMessage ?: userMessage.message
        } else {
          userMessage.message
        }
      } else {
        userMessage.message
      }
    } else {
      userMessage.message
    }
  }

  fun isTranslationEnabled() =
    featureFlagManager.getBoolean(TranslationFeatureFlag, false)

  /**
   * Also false when the stored translation equals the original text.
   */
  fun hasTranslatedText(userMessage: UserMessage) =
    userMessage.getTranslations()[LocaleItem.current().getLanguage()] != null &&
      userMessage.getTranslations()[LocaleItem.current().getLanguage()] != userMessage.message
}

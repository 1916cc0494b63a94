/*
 * Defines the flag that gates chat translation, using its group as the log name.
 */
package chat.translation

import feature.flags.Flag

object TranslationFeatureFlag : Flag {
  override val shortLogName = FlagkGroupTranslation
  override val key = FlagkKeyChatTranslation
}

private const val FlagkGroupTranslation = "iac-translations"
private const val FlagkKeyChatTranslation = "DQ-1338-chat-translations"

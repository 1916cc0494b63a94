/*
 * At startup, reads the translation flag and, only when it is on, captures the current device
 * language and passes it to SetUserLanguageUseCase in a coroutine on the app scope, logging
 * success or failure.
 */
package chat.translation

import app.flow.AppScope
import app.flow.CoroutineLauncher.launch
import app.locale.LocaleItem
import app.logging2.Logger
import feature.flags.FlagStore
import startup.Initializer

/**
 * Sends the device language to the translation service when chat translations are enabled.
 */
class ChatTranslationInitializer(
  private val setUserLanguageUseCase: SetUserLanguageUseCase,
  private val featureFlagManager: FlagStore,
  private val appScope: AppScope,
) : Initializer {
  override fun initialize() {
    if (featureFlagManager.getBoolean(TranslationFeatureFlag, false)) {
      // The language is read before launching, so the value sent and logged is the one current at
      // initialization.
      val languageLocale = LocaleItem.current().getLanguage()

      appScope.launch {
        setUserLanguageUseCase(languageLocale)
          .onSuccess { Logger.debug("ChatTranslationInitializer", "user language set to :$languageLocale") }
          .onFailure { Logger.error("ChatTranslationInitializer", "setting user language failed", it) }
      }
    }
  }
}

/*
 * Waits for the first authenticated session on the session flow, then sends the language code to
 * the translation service, returning success or, if the call throws, a failure Result.
 */
package chat.translation

import kotlinx.coroutines.flow.first
import com.brivodor.delivery.shared.chat.translation.SetLanguageDto
import com.brivodor.delivery.shared.chat.translation.TranslationService
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import session.UserSession
import session.UserSessionProvider

/**
 * Sends the user's language to the server once an authenticated session is available.
 */
class SetUserLanguageUseCase(
  private val translationService: TranslationService,
  private val userSessionProvider: UserSessionProvider
) {
  suspend operator fun invoke(languageCode: String): Result<Unit> {
    return userSessionProvider
      .session
      .filterIsInstance<UserSession.AuthenticatedSession>()
      .map {
        // An exception thrown here is caught downstream and emitted as a failure instead of
        // propagating.
        translationService.setUserLanguage(SetLanguageDto(languageCode))

        Result.success(Unit)
      }
      .catch { emit(Result.failure(it)) }
      .first()
  }
}

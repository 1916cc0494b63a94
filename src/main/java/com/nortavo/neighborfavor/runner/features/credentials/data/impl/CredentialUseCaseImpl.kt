/*
 * Streams the signed-in user's credential from a Store and restarts whenever the user session
 * emits. The caller turns the user id into the whole Store read request. Without an authenticated
 * session, one error response is emitted and the Store is not touched.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import org.mobilenativefoundation.store.store5.StoreReadResponseOrigin
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential
import credentials.CredentialFetcher
import credentials.CredentialKey
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import session.UserSession
import session.UserSessionProvider

class CredentialUseCaseImpl(
  private val userSessionProvider: UserSessionProvider,
  private val credentialStore: Store<CredentialKey, Credential>,
) : CredentialFetcher {

  override fun fetchCredential(requestBuilder: (userId: String) -> StoreReadRequest<CredentialKey>) =
    userSessionProvider.session.flatMapLatest { session ->
      when (session) {
        is UserSession.AuthenticatedSession -> {
          val userId = session.user.id
          val request = requestBuilder(userId)
          streamCredential(request)
        }
        UserSession.Unauthenticated -> flowOf(
          StoreReadResponse.Error.Exception(IllegalStateException("user was not authenticated"), StoreReadResponseOrigin.Cache),
        )
      }
    }

  private fun streamCredential(request: StoreReadRequest<CredentialKey>) = credentialStore.stream(request)

}

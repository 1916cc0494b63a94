package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import Ck.l_2
import Ck.o_2
import Ck.p_2
import Ck.r_2
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential
import credentials.CredentialFetcher
import credentials.CredentialKey
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import usersession.UserSession
import usersession.UserSessionProvider

class CredentialUseCaseImpl(
  private val userSessionProvider: UserSessionProvider,
  private val credentialStore: l_2<CredentialKey, Credential>,
) : CredentialFetcher {

  /**
   * flatMapLatest drops the previous session's stream whenever the session changes, so a sign-out
   * or user switch stops the old user's credentials.
   */
  override fun fetchCredential(requestBuilder: (userId: String?) -> o_2<CredentialKey>) =
    userSessionProvider.userSession.flatMapLatest { session ->
      when (session) {
        is UserSession.AuthenticatedSession -> {
          val userId = session.user.id
          val request = requestBuilder(userId)
          streamCredential(request)
        }
        // When signed out, this emits one value built from an IllegalStateException instead of
        // throwing, so the outer flow keeps collecting sessions.
        UserSession.Unauthenticated -> flowOf(
          p_2.b_2.a_2(IllegalStateException("user was not authenticated"), r_2.a_2),
        )
      }
    }

  private fun streamCredential(request: o_2<CredentialKey>) = credentialStore.a(request)

}

package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import Ck.c_2
import Ck.l_2
import Ck.m_2
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential
import credentials.CredentialKey

/**
 * Lazily builds the credential store, which fetches credentials through [CredentialService]
 * and maps each response with the given mapper.
 */
class CredentialStoreProvider(
  credentialService: CredentialService,
  toModel: CredentialResponseMapper,
) {
  /**
   * Built on first read of credentialStore, so nothing is created or fetched before then, and
   * every later read gets the same instance.
   */
  val credentialStore: l_2<CredentialKey, Credential> by lazy {
    m_2
      .a(
        fetcher = c_2.c { key: CredentialKey ->
          toModel(credentialService.getCredential(key.key, key.userId))
        },
      )
      .build()
  }
}

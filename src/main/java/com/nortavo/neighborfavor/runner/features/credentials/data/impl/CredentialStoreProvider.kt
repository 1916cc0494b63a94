package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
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
  val credentialStore: Store<CredentialKey, Credential> by lazy {
    StoreBuilder
      .from(
        fetcher = Fetcher.of { key: CredentialKey ->
          toModel(credentialService.getCredential(key.key, key.userId))
        },
      )
      .build()
  }
}

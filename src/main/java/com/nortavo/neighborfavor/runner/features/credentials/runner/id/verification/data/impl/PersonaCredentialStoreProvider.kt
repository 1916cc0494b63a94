/*
 * Builds a Store that, for each string key, fetches a persona credential from the service and maps
 * it into a CredentialResult.
 */
package com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import domain.CredentialResult

internal class PersonaCredentialStoreProvider(
    private val shopCredentialService: PersonaCredentialService,
    private val toDomain: PersonaCredentialMapper,
) {
    /**
     * The store is created once, on first access, and the same instance serves every later read
     * through this provider.
     */
    val store: Store<String, CredentialResult> by lazy {
        StoreBuilder.from(
            Fetcher.of { it: String ->
                toDomain(
                    shopCredentialService.fetchPersonaCredential(it),
                )
            }
        ).build()
    }
}

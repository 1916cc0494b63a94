/*
 * Exposes the credential store as CredentialService2, turning each market id request into a stream
 * of store responses.
 */
package com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl

import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import domain.CredentialResult
import domain.CredentialService2
import kotlinx.coroutines.flow.Flow

internal class PersonaCredentialRepositoryImpl(
    private val runnerIdVerificationCredentialStore: Store<String, CredentialResult>,
) : CredentialService2 {

    override fun getCredentialFlow(
        marketId: String,
    ): Flow<StoreReadResponse<CredentialResult>> =
        runnerIdVerificationCredentialStore.stream(
            StoreReadRequest.fresh(marketId),
        )
}

/*
 * Starts a background refresh of the batching credential on the application scope and hands every
 * response to CredentialRefreshCollector.
 */
package com.nortavo.neighborfavor.runner.feature.settings

import org.mobilenativefoundation.store.store5.StoreReadRequest
import app.flow.AppScope
import app.flow.CoroutineLauncher
import credentials.CredentialFetcher
import credentials.CredentialKey

class RefreshCredentialUseCase(
    private val appScope: AppScope,
    private val credentialUseCase: CredentialFetcher
) {
    /**
     * Returns at once; the caller gets no result, and outcomes reach only the log.
     */
    operator fun invoke() {
        with(CoroutineLauncher) {
            appScope.launch {
                // fresh makes Store skip cached values and fetch anew, keyed by the batching type
                // and the user id.
                credentialUseCase.fetchCredential { userId ->
                    StoreReadRequest.fresh(CredentialKey("batching", userId))
                }.collect(CredentialRefreshCollector)
            }
        }
    }
}

package com.nortavo.neighborfavor.runner.feature.settings

import org.mobilenativefoundation.store.store5.StoreReadResponse
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

/**
 * Stateless object, so every refresh shares one instance.
 */
internal object CredentialRefreshCollector : FlowCollector<StoreReadResponse<Credential>> {
    override suspend fun emit(value: StoreReadResponse<Credential>) {
        handleResult(value)
    }

    private suspend fun handleResult(response: StoreReadResponse<Credential>) {
        // Results are only logged here. Nothing is retried or stored, and Loading and NoNewData produce no
        // output at all.
        when (response) {
            is StoreReadResponse.Data -> {
                Logger.info("refreshed batching")
            }
            is StoreReadResponse.Loading -> {}
            is StoreReadResponse.NoNewData -> {}
            is StoreReadResponse.Error.Exception,
            is StoreReadResponse.Error.Message -> {
                // Both StoreReadResponse.Error subtypes log the same warning.
                Logger.warn("refresh failed for batching: ${response.errorMessageOrNull()}")
            }
        }
    }
}

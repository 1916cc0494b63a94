package com.nortavo.neighborfavor.runner.feature.settings

import Ck.p_2
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

/**
 * Stateless object, so every refresh shares one instance.
 */
internal object CredentialRefreshCollector : FlowCollector<p_2<Credential>> {
    override suspend fun emit(value: p_2<Credential>) {
        handleResult(value)
    }

    private suspend fun handleResult(response: p_2<Credential>) {
        // Results are only logged here. Nothing is retried or stored, and c_2 and d_2 produce no
        // output at all.
        when (response) {
            is p_2.a_2 -> {
                Logger.info("refreshed batching")
            }
            is p_2.c_2 -> {}
            is p_2.d_2 -> {}
            is p_2.b_2.a_2,
            is p_2.b_2.b_3 -> {
                // Both b_2 subtypes log the same warning.
                Logger.warn("refresh failed for batching: ${response.b()}")
            }
        }
    }
}

/*
 * Acts as a transform step that receives the downstream collector and each market-and-flag pair,
 * and forwards the verification UI states for that market.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import domain.CredentialResult
import app.state2.UiState
import app.store.async.AsyncStoreLoader
import com.nortavo.neighborfavor.runner.feature.run.domain.Market
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach

/**
 * Switches to the runner id verification flow for the market when the flag is set, otherwise to an empty flow.
 */
internal class VerificationFlatMapper(
    private val viewModel: NeighborhoodOverlayViewModel,
    private val cancellationSignal: MutableStateFlow<Boolean>
) {
  suspend operator fun invoke(
      collector: FlowCollector<UiState<CredentialResult>>,
      verification: Pair<Market, Boolean>
  ) {
    val market = verification.first;
    val isSubscribedAndVerified = verification.second;
    // When the flag is true, states for the market are loaded through AsyncStoreLoader, and the
    // shared cancellation signal is set to false once an error or success state passes.
    val flow = if (isSubscribedAndVerified) {
      AsyncStoreLoader<CredentialResult>(MarketHealthFlowProvider(viewModel, market))
          .load().onEach(CancellationSignalSetter(cancellationSignal))
    } else {
      // When the flag is false, nothing is emitted for this pair.
      kotlinx.coroutines.flow.emptyFlow<UiState<CredentialResult>>()
    }
    // Suspends until the chosen flow completes, and returns at once for the empty flow.
    collector.emitAll(flow)
  }
}

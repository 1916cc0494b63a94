/*
 * Supplies the credential response flow for one market, held as a no-argument function that
 * VerificationFlatMapper hands to AsyncStoreLoader.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import domain.CredentialResult
import org.mobilenativefoundation.store.store5.StoreReadResponse as ApiResponse
import com.nortavo.neighborfavor.runner.feature.run.domain.Market
import kotlinx.coroutines.flow.Flow

/**
 * Supplies the runner id verification status flow for the given market.
 */
internal class MarketHealthFlowProvider(
    private val viewModel: NeighborhoodOverlayViewModel,
    private val market: Market
) : () -> Flow<ApiResponse<CredentialResult>> {
  override fun invoke(): Flow<ApiResponse<CredentialResult>> {
    // Each call asks the view model for a new flow keyed by the id of the market captured at
    // construction.
    return viewModel.checkRunnerIdVerificationStatus.getCredentialFlow(market.id)
  }
}

/*
 * Promo campaign pages are served through a Store keyed by a status filter. The store fetches from
 * the incentive service and maps the DTOs with the injected mapper. fetchPromos streams the whole
 * page for a status, while loadPromo streams the same page and picks out one campaign by its
 * primary promo id. Both use one lazily built store with keys made from status alone, so they
 * share cached pages.
 */
package com.nortavo.neighborfavor.runner.features.promos.data.impl

import app.store.async.mapData
import com.nortavo.neighborfavor.runner.features.promos.data.api.PromoStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import promo.PromoCampaignDetails
import promo.PromoCampaignPage
import promo.GetPromoDetailsParams
import promo.PromoFilter
import promo.PromosRepository

class PromosRepositoryImpl(
    private val incentiveService: IncentiveService,
    private val toModel: CampaignPageMapper,
) : PromosRepository {

    /**
     * The store is built on first access, so constructing the repository does no store setup.
     */
    private val promosStore by lazy { buildPromosStore() }

    private fun buildPromosStore(): Store<PromoFilter, PromoCampaignPage> {
        return StoreBuilder.from(
            fetcher = Fetcher.of { statusKey: PromoFilter ->
                val apiStatus = statusToString(statusKey.status)
                // This runs on each fetch for a key and sends the status string as the service's
                // filter.
                val dto = incentiveService.campaigns(apiStatus)
                dto.convertCampaignPage()

            }
        ).build()
    }

    private fun statusToString(status: PromoStatus) = when (status) {
        PromoStatus.LIVE -> "live"
        // EXPIRED is sent to the service as "completed", which is not its own name.
        PromoStatus.EXPIRED -> "completed"
    }

    private fun CampaignPageDto.convertCampaignPage(): PromoCampaignPage {
        return toModel(this)
    }

    override fun loadPromo(params: GetPromoDetailsParams): Flow<StoreReadResponse<PromoCampaignDetails>> {
        // A cached read with refresh emits any cached page first and then fetches a fresh one.
        val request = StoreReadRequest.cached(
            key = PromoFilter(params.status),
            refresh = true
        )
        return promosStore.stream(request).map { response ->
            response.mapData { data ->
                val commonTooltip = data.tooltip
                val details = data.items
                    .first { it.primaryPromo.id == params.promoId }
                PromoCampaignDetails(
                    tooltip = commonTooltip,
                    promoCampaign = details
                )
            }
        }
    }

    override fun fetchPromos(params: PromoFilter): Flow<StoreReadResponse<PromoCampaignPage>> {
        // The key is rebuilt from params.status, matching the key that loadPromo builds.
        val request = StoreReadRequest.cached(
            key = PromoFilter(params.status),
            refresh = true
        )
        return promosStore.stream(request)
    }
}

package promo

import kotlinx.coroutines.flow.Flow
import org.mobilenativefoundation.store.store5.StoreReadResponse

/** Promo campaigns by status, cached; each read shows the cached page first, then a fresh one. */
interface PromosRepository {
    fun loadPromo(params: GetPromoDetailsParams): Flow<StoreReadResponse<PromoCampaignDetails>>

    fun fetchPromos(params: PromoFilter): Flow<StoreReadResponse<PromoCampaignPage>>
}

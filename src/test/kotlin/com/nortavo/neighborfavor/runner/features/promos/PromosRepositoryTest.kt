package com.nortavo.neighborfavor.runner.features.promos

import backend.AppClient
import com.nortavo.neighborfavor.runner.features.promos.data.api.PromoStatus
import com.nortavo.neighborfavor.runner.features.promos.data.impl.CampaignPageMapper
import com.nortavo.neighborfavor.runner.features.promos.data.impl.IncentiveService
import com.nortavo.neighborfavor.runner.features.promos.data.impl.PromosRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mobilenativefoundation.store.store5.StoreReadResponse
import host.DeviceRunner
import promo.GetPromoDetailsParams
import promo.PromoFilter

/** Job 100: the live and the ended promotions, and one promotion's details. */
@RunWith(DeviceRunner::class)
class PromosRepositoryTest {
    private val app = AppClient()
    private val repository = PromosRepositoryImpl(app.service<IncentiveService>(), CampaignPageMapper())

    @After
    fun stop() = app.close()

    private suspend fun <T> Flow<StoreReadResponse<T>>.data() = filterNot { it is StoreReadResponse.Loading }.first().requireData()

    @Test
    fun liveAndEndedPromotionsAndTheDetailsOfOne() = runBlocking {
        assertEquals(listOf("Complete 3 favors"), repository.fetchPromos(PromoFilter(PromoStatus.LIVE)).data().items.map { it.primaryPromo.name })
        assertEquals(listOf("Summer sprint"), repository.fetchPromos(PromoFilter(PromoStatus.EXPIRED)).data().items.map { it.primaryPromo.name })

        val details = repository.loadPromo(GetPromoDetailsParams(PromoStatus.LIVE, 31)).data()
        assertEquals("Earn \$15 after 3 completed favors", details.promoCampaign.primaryPromo.detailsTitle)
        assertTrue(details.promoCampaign.primaryPromo.eventProgressLabel.endsWith("/3"))
        assertEquals("Promotions", details.tooltip.title)
    }
}

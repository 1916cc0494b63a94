/*
 * Declares a suspend Retrofit GET that fetches campaign progress filtered by a statuses query
 * value, sends a fixed resource-version header and returns one CampaignPageDto.
 */
package com.nortavo.neighborfavor.runner.features.promos.data.impl

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface IncentiveService {
    @Headers("$CAMPAIGN_HEADER_KEY: $CAMPAIGN_HEADER_VALUE")
    @GET("incentives/campaign-progress")
    suspend fun campaigns(
        @Query("statuses")
        status: String,
    ): CampaignPageDto

    companion object {
        private const val CAMPAIGN_HEADER_KEY = "Accept-Favor-Resource-Versions"
        private const val CAMPAIGN_HEADER_VALUE = "PromosInApp/2"
    }
}

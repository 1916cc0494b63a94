/*
 * Declares a Retrofit DELETE on favors/{favorId} that sends reason_id 39 unless the caller passes
 * another value.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import retrofit2.http.DELETE
import retrofit2.http.Path
import retrofit2.http.Query

interface ShopFavorService {
    @DELETE("favors/{favorId}")
    suspend fun cancelShopOrder(
        @Path("favorId") favorId: String,
        @Query("reason_id") reasonId: Int = 39
    )
}

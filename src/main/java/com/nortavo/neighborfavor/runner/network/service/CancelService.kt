/*
 * Declares the Retrofit calls for cancelling a favor and loading the details of one cancellation
 * reason, both as RxJava 1 Singles.
 */
package com.nortavo.neighborfavor.runner.network.service

import com.nortavo.neighborfavor.runner.feature.favor.data.FavorResponseDto
import com.nortavo.neighborfavor.runner.network.gsonModel.request.CancelFavorRequest
import com.nortavo.neighborfavor.runner.network.gsonModel.response.cancellation.CancelReasonDetails
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Path
import rx.Single

interface CancelService {

    @HTTP(method = "DELETE", path = "favors/{favor_id}", hasBody = true)
    @Headers("Accept-Favor-Resource-Versions: RunnerCancel/1, MerchantClosed/1", "Content-Type: application/json")
    fun cancelFavor(
        @Path("favor_id") favorId: String,
        @Body cancelFavorRequest: CancelFavorRequest
    ): Single<FavorResponseDto>

    /**
     * The path starts at the favor id with no resource prefix.
     */
    @GET("{favor_id}/cancellation_reasons/{cancel_reason_id}/details")
    fun getCancelReasonDetails(
        @Path("favor_id") favorId: String,
        @Path("cancel_reason_id") cancelReasonId: String
    ): Single<CancelReasonDetails>
}

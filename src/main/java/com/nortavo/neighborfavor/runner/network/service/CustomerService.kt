/*
 * Retrofit endpoints for a two-step customer verification, where one call requests a code and a
 * second posts that code back in the path, plus push-token registration.
 */
package com.nortavo.neighborfavor.runner.network.service

import com.brivodor.delivery.shared.chat.network.TokenRegistrationRequest
import apiresult.TokenRegistrationResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface CustomerService {
    @POST("customers/{customer_id}/verifications")
    suspend fun generateVerificationCode(@Path("customer_id") runnerId: String)

    /**
     * The code travels as a path segment, not in a body.
     */
    @POST("customers/{customer_id}/verifications/{code}")
    suspend fun confirmVerificationCode(@Path("customer_id") runnerId: String, @Path("code") code: String)

    @POST("iac/push-registration")
    suspend fun registerPushTokenForIAC(
        @Body request: TokenRegistrationRequest
    ): TokenRegistrationResponse
}

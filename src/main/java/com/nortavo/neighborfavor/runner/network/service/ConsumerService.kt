/*
 * Declares Retrofit calls to read and accept a customer's identity verification, addressed by
 * customer id and verification id.
 */
package com.nortavo.neighborfavor.runner.network.service

import com.nortavo.neighborfavor.runner.network.gsonModel.request.CustomerIdRequest
import com.nortavo.neighborfavor.runner.network.gsonModel.response.CustomerIdResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import rx.Single

interface ConsumerService {
    /**
     * The leading slash makes Retrofit resolve these paths from the host root, dropping any path
     * in the base URL.
     */
    @GET("/customers/{customer_id}/id-verification/{identity_verification_id}")
    fun getCustomerIds(
        @Path("customer_id") customerId: String,
        @Path("identity_verification_id") identityResourceId: String
    ): Single<CustomerIdResponse>

    /**
     * Same URL as the GET; the PATCH sends a CustomerIdRequest body and expects Unit.
     */
    @PATCH("/customers/{customer_id}/id-verification/{identity_verification_id}")
    fun acceptCustomerId(
        @Path("customer_id") customerId: String,
        @Path("identity_verification_id") identityVerificationId: String,
        @Body contactlessCustomerIdRequest: CustomerIdRequest
    ): Single<Unit>
}

/*
 * Declares the Retrofit HTTP calls for a runner's bank accounts. Each path's customer_id segment
 * is filled from runnerId. POSTs send form-encoded fields. The repository calls acceptToS first,
 * then setStripeBankAccount, and reads stored accounts with bankAccounts.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.data.impl

import com.nortavo.neighborfavor.runner.features.bankaccount.link.data.impl.dto.BankAccountContainerDto
import com.nortavo.neighborfavor.runner.features.bankaccount.link.data.impl.dto.BankAccountsOnFileDto

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface BankAccountService {
    /**
     * Returns nothing, so a successful response only marks the terms as accepted for the named
     * provider.
     */
    @FormUrlEncoded
    @POST("runners/{customer_id}/accept_tos")
    suspend fun acceptToS(
        @Path("customer_id") runnerId: String,
        @Field("provider") provider: String
    )

    /**
     * The response is mapped with toBankAccounts, so a missing list becomes empty.
     */
    @GET("runners/{customer_id}/bankaccounts")
    suspend fun bankAccounts(@Path("customer_id") runnerId: String): BankAccountsOnFileDto

    /**
     * All fields are strings: the caller formats the date as ISO and turns the primary-holder flag
     * into "true" or "false".
     */
    @FormUrlEncoded
    @POST("runners/{customer_id}/bankaccounts")
    suspend fun setStripeBankAccount(
        @Path("customer_id") runnerId: String,
        @Field("stripe_token") stripeToken: String,
        @Field("legal_first_name") firstName: String,
        @Field("legal_last_name") lastName: String,
        @Field("dob") dob: String,
        @Field("street_address") streetAddress: String,
        @Field("postal_code") postalCode: String,
        @Field("ssn_last_four") ssnLastFour: String,
        @Field("primary_account_holder") isPrimaryHolder: String
    ): BankAccountContainerDto
}

/*
 * Declares the Retrofit calls for runner payouts: an instant-pay transfer, and a two-step payout
 * account setup that first asks for a verification code and then submits that code with the card
 * token. It also deletes a payout account and lists deposit preferences. Every call returns an rx
 * Observable.
 */
package com.nortavo.neighborfavor.runner.network.service

import com.nortavo.neighborfavor.runner.network.gsonModel.InstantPayBankTransfer
import com.nortavo.neighborfavor.runner.network.gsonModel.response.DebitCardResponse
import com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences.DepositPreferencesListResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

interface FinancialService {

    @POST("financial/instant-pay")
    fun depositEarnings(@Body instantPayBankTransfer: InstantPayBankTransfer): Observable<InstantPayBankTransfer>

    /**
     * Form-encoded, so a null runnerId is dropped from the form rather than sent empty, as is any
     * null field in verifyCode.
     */
    @FormUrlEncoded
    @POST("financial/accounts/payouts/send-verification")
    fun requestCode(@Field("customer_id") runnerId: String?): Observable<Unit>

    @FormUrlEncoded
    @POST("financial/accounts/payouts")
    fun verifyCode(@Field("customer_id") runnerId: String?,
                   @Field("type") accountType: String?,
                   @Field("stripe_token") stripeToken: String?,
                   @Field("code") code: String?): Observable<DebitCardResponse>

    @DELETE("financial/accounts/payouts/{payout_account_id}")
     fun deletePayoutAccount(@Path("payout_account_id") payoutAccountId: String): Observable<Void?>

    /**
     * Requests the vendor media type named in the Accept header, and the reply is decoded as
     * DepositPreferencesListResponse.
     */
    @Headers("Accept: application/vnd.account_preference.1+json")
    @GET("financial/accounts/payouts")
    fun getDepositPreferencesList(@Query("customer_id") runnerId: String?): Observable<DepositPreferencesListResponse>
}

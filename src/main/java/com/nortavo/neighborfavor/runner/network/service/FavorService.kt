/*
 * Declares the Retrofit endpoints that read a favor or trip and move it through its steps, fetch
 * contact details, return a favor, upload delivery photos and receipts, edit order items, validate
 * costs and check a customer's age. Retrofit builds each call from its annotations: every path
 * placeholder is filled from the @Path argument of the same name, and most calls send the shared
 * menu version header from the companion object. Suspend methods throw on failure, while the Rx
 * methods report their result or error through the returned Single.
 */
package com.nortavo.neighborfavor.runner.network.service

import com.nortavo.neighborfavor.runner.feature.favor.data.FavorDto
import com.nortavo.neighborfavor.runner.feature.favor.data.FavorListResponseDto
import com.nortavo.neighborfavor.runner.feature.favor.data.FavorResponseDto
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.IdentityCheck
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.ReasonReport
import com.nortavo.neighborfavor.runner.network.gsonModel.request.AdvanceFavorInfo
import com.nortavo.neighborfavor.runner.network.gsonModel.request.CogsRequest
import com.nortavo.neighborfavor.runner.network.gsonModel.request.CustomerIdRequest
import com.nortavo.neighborfavor.runner.network.gsonModel.request.OrderItemsDTO
import com.nortavo.neighborfavor.runner.network.gsonModel.request.OrderItemsRequestDTO
import com.nortavo.neighborfavor.runner.network.gsonModel.response.CogsResponse
import com.nortavo.neighborfavor.runner.network.gsonModel.response.ContactResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import rx.Single
import trip.TripProgressResponse

interface FavorService {

    /**
     * Posts an AdvanceFavorInfo body to the favor's URL and decodes the updated favor.
     * progressTrip below sends the same body type to a trip URL but decodes a TripProgressResponse
     * instead.
     */
    @Headers(FAVOR_MENU_VERSION_HEADER)
    @POST("favors/{favorId}")
    suspend fun progressFavor(@Path("favorId") favorId: String, @Body body: AdvanceFavorInfo): FavorResponseDto

    @Headers(FAVOR_MENU_VERSION_HEADER)
    @POST("trips/{tripId}")
    suspend fun progressTrip(@Path("tripId") tripId: String, @Body body: AdvanceFavorInfo): TripProgressResponse

    /**
     * The runner=true query is fixed in the relative URL, so every call asks for the same list.
     * Both this list read and the single-favor read also declare the RunnerCancel/1 resource
     * version alongside the menu version.
     */
    @GET("favors?runner=true")
    @Headers(FAVOR_MENU_VERSION_HEADER, "Accept-Favor-Resource-Versions: RunnerCancel/1")
    fun getAllFavors(): Single<FavorListResponseDto>

    @GET("favors/{favorId}")
    @Headers(FAVOR_MENU_VERSION_HEADER, "Accept-Favor-Resource-Versions: RunnerCancel/1")
    fun getFavor(@Path("favorId") favorId: String): Single<FavorResponseDto>

    @GET("favors/{favor_id}/contact")
    suspend fun getFavorContact(@Path("favor_id") favorId: String): ContactResponse

    @POST("favors/{favorId}/return")
    fun returnFavor(@Path("favorId") favorId: String, @Body model: ReasonReport): Single<FavorResponseDto>

    @Multipart
    @POST("runners/delivery-photo/{favor_id}")
    fun sendDeliveryPhoto(@Path("favor_id") favorId: String?,
                          @Part("runner_id") runnerId: String?,
                          @Part("lat") lat: Double?,
                          @Part("lng") lng: Double?,
                          @Part compressedImage: MultipartBody.Part): Single<Void>

    @Headers(FAVOR_MENU_VERSION_HEADER)
    @Multipart
    @POST("favors/{favor_id}/receiptsbulk")
    fun postReceiptBulk(@Path("favor_id") favorId: String, @Part receipts: List<MultipartBody.Part>?): Single<FavorDto>

    /**
     * Posts to the same URL as the multipart overload above, but with no body and no multipart
     * encoding.
     */
    @Headers(FAVOR_MENU_VERSION_HEADER)
    @POST("favors/{favor_id}/receiptsbulk")
    fun postReceiptBulk(@Path("favor_id") favorId: String): Single<FavorDto>

    @POST("favors/{favor_id}/order-items")
    @Headers(FAVOR_MENU_VERSION_HEADER)
    fun updateOrderItems(@Path("favor_id") favorId: String,
                             @Body orderItemRequest: OrderItemsRequestDTO): Single<OrderItemsDTO>

    @POST("favors/{favor_id}/cogs-validation")
    fun getCogsValidation(@Path("favor_id") favorId: String, @Body request: CogsRequest):Single<CogsResponse>

    // Customer identity verification
    @POST("favors/{favorId}/requirements/customer_age_verify")
    @Headers(FAVOR_MENU_VERSION_HEADER)
    fun verifyCustomerAge(@Path("favorId") favorId: String, @Body model: IdentityCheck): Single<FavorResponseDto>

    /**
     * Unlike verifyCustomerAge, which returns the updated favor, this check yields only success or
     * error.
     */
    @Headers(FAVOR_MENU_VERSION_HEADER)
    @POST("favors/{favorId}/requirements/age_only_verify")
    fun verifyAgeOnly(@Path("favorId") favorId: String, @Body inPersonCustomerIdRequest: CustomerIdRequest): Single<Unit>

    companion object {

        private const val FAVOR_MENU_VERSION_HEADER = "Favor-Menu-Accept-Version: 3"
    }
}

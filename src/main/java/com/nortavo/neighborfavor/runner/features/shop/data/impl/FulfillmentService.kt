/*
 * Declares Retrofit suspend calls on order resources under fulfillment/api/v1/orders/{order_id}.
 * They cover details, cart review, audits, shopped-list items and substitutions. Path arguments
 * fill the braces in each route. Calls with no declared return type signal the outcome only by
 * completing or throwing.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import com.nortavo.neighborfavor.runner.features.shop.data.impl.models.ByPassAuditRequest
import com.nortavo.neighborfavor.runner.features.shop.data.impl.models.ShoppedItemsRequest
import com.nortavo.neighborfavor.runner.features.shop.data.impl.models.SubstitutionDetailsRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FulfillmentService {
    @GET("fulfillment/api/v1/orders/{order_id}")
    suspend fun getShopDetails(
        @Path("order_id") orderId: String,
        @Query("shopping_method") shoppingMethod: String
    ): ShopOrderDetailResponse


    @POST("fulfillment/api/v1/orders/{order_id}/review")
    suspend fun reviewShoppingCart(
        @Path("order_id") orderId: String,
        @Body body: ShoppedItemsRequest
    )

    /**
     * The same audits path is read by GET here and written by POST in bypassAudit.
     */
    @GET("fulfillment/api/v1/orders/{order_id}/audits")
    suspend fun getAuditResult(@Path("order_id") orderId: String): AuditResultDto

    @POST("fulfillment/api/v1/orders/{order_id}/audits")
    suspend fun bypassAudit(
        @Path("order_id") orderId: String,
        @Body body: ByPassAuditRequest
    )

    @POST("fulfillment/api/v1/orders/{order_id}/shopped-lists/items/{item_id}")
    suspend fun addItemToShoppingCart(
        @Path("order_id") orderId: String,
        @Path("item_id") itemId: String,
        @Body body: ShoppedItemsRequest
    )

    @DELETE("fulfillment/api/v1/orders/{order_id}/shopped-lists/items/{item_id}")
    suspend fun removeItemFromShoppingCart(
        @Path("order_id") orderId: String,
        @Path("item_id") itemId: String
    )

    /**
     * Sent as a POST with a SubstitutionDetailsRequest body, yet it is answered with a
     * ShopOrderItemDTO, so it both sends and fetches data.
     */
    @POST("fulfillment/api/v1/orders/{order_id}/items/{item_id}/substitutions")
    suspend fun getSubstitutionDetails(
        @Path("order_id") orderId: String,
        @Path("item_id") itemId: String,
        @Body body: SubstitutionDetailsRequest
    ): ShopOrderItemDTO

}

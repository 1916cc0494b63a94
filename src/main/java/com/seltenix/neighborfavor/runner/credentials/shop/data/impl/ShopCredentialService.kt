/*
 * Declares the suspending GET call that fetches the runner's shop credential.
 */
package com.seltenix.neighborfavor.runner.credentials.shop.data.impl

import retrofit2.http.GET

internal interface ShopCredentialService {

    @GET("runner-credentials/api/v1/mobile/runners/shop-and-deliver")
    suspend fun fetchShopCredential(): ShopCredentialDto
}

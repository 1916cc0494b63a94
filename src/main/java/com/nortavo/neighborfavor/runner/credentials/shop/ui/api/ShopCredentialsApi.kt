/*
 * Declares a contract that takes a StoreRequest builder function and returns a Flow of ApiResponse
 * values carrying CredentialStatusInfo.
 */
package com.nortavo.neighborfavor.runner.credentials.shop.ui.api

import com.nortavo.neighborfavor.runner.features.credentials.ui.CredentialStatusInfo
import kotlinx.coroutines.flow.Flow
import store.ApiResponse
import store.StoreRequest

interface ShopCredentialsApi {
    
    fun requestCredentials(requestBuilder: () -> StoreRequest<Unit>):
            Flow<ApiResponse<CredentialStatusInfo>>

}

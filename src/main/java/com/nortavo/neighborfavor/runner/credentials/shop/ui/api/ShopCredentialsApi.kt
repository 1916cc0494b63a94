/*
 * Declares the source of shop credential status: given a builder for a Store read request, it
 * returns a flow of Store read responses carrying CredentialStatusInfo.
 */
package com.nortavo.neighborfavor.runner.credentials.shop.ui.api

import com.nortavo.neighborfavor.runner.features.credentials.ui.CredentialStatusInfo
import kotlinx.coroutines.flow.Flow
import org.mobilenativefoundation.store.store5.StoreReadResponse as ApiResponse
import org.mobilenativefoundation.store.store5.StoreReadRequest as StoreRequest

interface ShopCredentialsApi {
    
    fun requestCredentials(requestBuilder: () -> StoreRequest<Unit>):
            Flow<ApiResponse<CredentialStatusInfo>>

}

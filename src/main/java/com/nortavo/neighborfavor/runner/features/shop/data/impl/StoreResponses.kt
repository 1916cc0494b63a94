package com.nortavo.neighborfavor.runner.features.shop.data.impl

import network.ApiResponse
import org.mobilenativefoundation.store.store5.StoreReadResponse

/** The screens' view of a store read: loading, the order, or why there is none. */
internal fun <T> StoreReadResponse<T>.toApiResponse(): ApiResponse<T> = when (this) {
    is StoreReadResponse.Loading -> ApiResponse.Loading
    is StoreReadResponse.Data -> ApiResponse.Success(value)
    is StoreReadResponse.NoNewData -> ApiResponse.Empty
    is StoreReadResponse.Error.Exception -> ApiResponse.Failure(error)
    is StoreReadResponse.Error.Message -> ApiResponse.Error(message)
}

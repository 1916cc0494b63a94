package shopcredential

import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import kotlinx.coroutines.flow.Flow
import storekeys.ShopCredentialStoreKey

/**
 * The signed-in runner's shop credential; the caller builds the request from the runner's key.
 */
interface ShopCredentialSource {
    fun observeShopCredential(
        requestBuilder: (ShopCredentialStoreKey) -> StoreReadRequest<ShopCredentialStoreKey>
    ): Flow<StoreReadResponse<ShopCredentialData>>
}

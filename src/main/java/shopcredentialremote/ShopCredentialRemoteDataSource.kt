package shopcredentialremote

import com.seltenix.neighborfavor.runner.credentials.shop.data.impl.ShopCredentialService
import shopcredential.ShopCredentialData

/**
 * Fetches the runner's shop credential from the service and maps it; nothing is cached here.
 */
internal class ShopCredentialRemoteDataSource(
    private val service: ShopCredentialService,
    private val mapper: ShopCredentialMapper,
) {
    suspend fun fetchShopCredential(): ShopCredentialData = mapper.map(service.fetchShopCredential())
}

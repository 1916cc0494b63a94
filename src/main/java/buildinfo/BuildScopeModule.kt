package buildinfo

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import shopcredential.ShopCredentialData
import shopcredentialremote.ShopCredentialRemoteDataSource
import storekeys.ShopCredentialStoreKey

/** Binds the shop credential store: one store keyed by runner, fetched through the remote data source. */
internal class BuildScopeModule {
    fun provideBuildScope(remote: ShopCredentialRemoteDataSource): Store<ShopCredentialStoreKey, ShopCredentialData> =
        StoreBuilder.from(Fetcher.of { _: ShopCredentialStoreKey -> remote.fetchShopCredential() }).build()
}

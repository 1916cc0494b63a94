package shopcredentialimpl

import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import org.mobilenativefoundation.store.store5.StoreReadResponseOrigin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import session.UserSession
import session.UserSessionProvider
import shopcredential.ShopCredentialData
import shopcredential.ShopCredentialSource
import storekeys.ShopCredentialStoreKey

/**
 * Reads the shop credential of whoever is signed in from the keyed store. A new session drops the
 * previous runner's stream.
 */
class UserSessionRepository(
    private val userSessionProvider: UserSessionProvider,
    private val shopCredentialStore: Store<ShopCredentialStoreKey, ShopCredentialData>,
) : ShopCredentialSource {

    override fun observeShopCredential(
        requestBuilder: (ShopCredentialStoreKey) -> StoreReadRequest<ShopCredentialStoreKey>
    ): Flow<StoreReadResponse<ShopCredentialData>> =
        userSessionProvider.session.flatMapLatest { session ->
            when (session) {
                is UserSession.AuthenticatedSession ->
                    shopCredentialStore.stream(requestBuilder(ShopCredentialStoreKey(session.user.id)))
                // Signed out: one error value, so the outer flow keeps collecting sessions.
                UserSession.Unauthenticated -> flowOf(
                    StoreReadResponse.Error.Exception(IllegalStateException("user was not authenticated"), StoreReadResponseOrigin.Cache),
                )
            }
        }
}

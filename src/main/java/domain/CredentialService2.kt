package domain

import kotlinx.coroutines.flow.Flow
import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 * Reads the ID-verification credential of a market.
 */
interface CredentialService2 {
    fun getCredentialFlow(marketId: String): Flow<StoreReadResponse<CredentialResult>>
}

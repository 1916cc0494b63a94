/*
 * Declares a fetch that takes a builder from String to a CredentialKey read request and returns a
 * Flow of Credential read responses.
 */
package credentials

import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential
import kotlinx.coroutines.flow.Flow

interface CredentialFetcher {
    fun fetchCredential(
        requestBuilder: (String) -> StoreReadRequest<CredentialKey>
    ): Flow<StoreReadResponse<Credential>>
}

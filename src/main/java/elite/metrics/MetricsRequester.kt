/*
 * Fetches runner metrics as a flow of Store read responses.
 */
package elite.metrics

import kotlinx.coroutines.flow.Flow
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

interface MetricsRequester {
    /**
     * The builder gets a provider ID and returns the read request keyed by elite credentials.
     */
    fun fetchMetrics(requestBuilder: (providerId: String) -> StoreReadRequest<EliteCredentialsKey>): Flow<StoreReadResponse<RunnerMetricsResponse>>

}

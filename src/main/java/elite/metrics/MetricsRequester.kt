/*
 * Fetches runner metrics as a Flow, building the StoreRequest from a provider id.
 */
package elite.metrics

import Ck.ApiResponse
import Ck.StoreRequest
import kotlinx.coroutines.flow.Flow

interface MetricsRequester {
    fun fetchMetrics(requestBuilder: (providerId: String) -> StoreRequest<EliteCredentialsKey>): Flow<ApiResponse<RunnerMetricsResponse>>

}

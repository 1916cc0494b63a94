/*
 * Contract for experimental features: flows stream the feature and its names as ApiResponse, and
 * suspend calls update opt-in, read restart needs and restart.
 */
package experiments

import api.ApiResponse
import kotlinx.coroutines.flow.Flow

interface ExperimentalFeatureRepository {
    fun observeExperimentalFeature(): Flow<ApiResponse<ExperimentalFeature>>
    fun observeIncludedFeatures(): Flow<ApiResponse<List<String>>>
    suspend fun updateOptedIn(optedIn: Boolean): Result<Unit>
    suspend fun getRestartState(): RestartState
    suspend fun restartApp(needRestartApo: Boolean)
    fun buildFeedbackUrl(baseUrl: String, userEmail: String): String
}

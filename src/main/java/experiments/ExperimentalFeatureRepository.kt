/*
 * Declares operations to observe an experimental feature and its included feature names as Store
 * read-response flows, update opt-in, handle app restart, and build feedback URLs.
 */
package experiments

import kotlinx.coroutines.flow.Flow
import org.mobilenativefoundation.store.store5.StoreReadResponse

interface ExperimentalFeatureRepository {
    fun observeExperimentalFeature(): Flow<StoreReadResponse<ExperimentalFeature>>
    fun observeIncludedFeatures(): Flow<StoreReadResponse<List<String>>>
    suspend fun updateOptedIn(optedIn: Boolean): Result<Unit>
    suspend fun getRestartState(): RestartState
    suspend fun restartApp(needRestartApo: Boolean)
    fun buildFeedbackUrl(baseUrl: String, userEmail: String): String
}

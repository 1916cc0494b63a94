/*
 * Runs the runner beta program: a lazily built Store caches one ExperimentalFeature fetched from
 * the service and passed through the mapper, and two flows read that cache, one narrowed to the
 * included feature names. Opting in or out calls the service and then writes the restart flag and
 * the new choice to the data store. Restart state is read back from that data store.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.data.impl

import app.buildinfo.BuildConfigFieldsProvider
import app.flow.FlowHelpers
import logging.Logger
import app.store.async.mapData
import experiments.ExperimentalFeature
import experiments.ExperimentalFeatureRepository
import experiments.RestartState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

class ExperimentalFeaturesRepositoryImpl(
    private val experimentalFeaturesService: ExperimentalFeaturesService,
    private val convertToModel: ExperimentalFeaturesMapper,
    private val buildConfigFieldsProvider: BuildConfigFieldsProvider,
    private val experimentalFeaturesDataStore: ExperimentalFeaturesDataStore,
) : ExperimentalFeatureRepository {

    /**
     * There is only one key, so the Store holds at most one cached entry shared by every caller.
     */
    data object GetExperienceFeaturesKey

    /**
     * Built on first use, and both observe methods stream from this same instance and cache.
     */
    private val experimentalFeatureStore: Store<GetExperienceFeaturesKey, ExperimentalFeature> by lazy {
        StoreBuilder.from(
            Fetcher.of { _: GetExperienceFeaturesKey ->
                val resultDto = experimentalFeaturesService.getExperimentalFeatures()
                convertToModel(resultDto)
            }
        )
            .build()
    }

    override suspend fun getRestartState(): RestartState {
        return FlowHelpers.first(experimentalFeaturesDataStore.needsRestartForBetaProgramStatusChange())
    }

    /**
     * Because refresh is false, this uses the cached entry and fetches only when none is held yet.
     */
    override fun observeIncludedFeatures(): Flow<StoreReadResponse<List<String>>> {
        return experimentalFeatureStore
            .stream(StoreReadRequest.cached(key = GetExperienceFeaturesKey, refresh = false))
            .map { response -> response.mapData { it.includedFeatures } }
    }

    /**
     * The value is written as given, so passing false clears the restart flag.
     */
    override suspend fun restartApp(needRestartApo: Boolean) {
        experimentalFeaturesDataStore.setNeedRestartApp(needRestartApo)
    }

    override fun observeExperimentalFeature(): Flow<StoreReadResponse<ExperimentalFeature>> {
        // Because refresh is true, this emits any cached entry and also starts a new fetch.
        return experimentalFeatureStore.stream(StoreReadRequest.cached(key = GetExperienceFeaturesKey, refresh = true))
    }

    /**
     * The base URL must not carry its own query, since the first field starts with "?". Fields are
     * appended in order: platform Android, then the email, then the app version, such as 1.2.3.
     */
    override fun buildFeedbackUrl(baseUrl: String, userEmail: String): String {
        val appVersion = buildConfigFieldsProvider.buildInfo.semanticVersion
        val query = RUNNER_BETA_SURVEY_AIRTABLE_QUERY_PLATFORM + DEVICE_PLATFORM +
            RUNNER_BETA_SURVEY_AIRTABLE_QUERY_EMAIL + userEmail +
            RUNNER_BETA_SURVEY_AIRTABLE_QUERY_APP_VERSION + appVersion
        return baseUrl + query
    }

    override suspend fun updateOptedIn(optedIn: Boolean): Result<Unit> {
        val result = try {
            // The data store is written only after this call returns, so a failed call leaves the
            // restart flag and the stored choice unchanged.
            experimentalFeaturesService.setExperimentalFeaturesOpted(SetExperimentalFeaturesDto(optedIn))
            experimentalFeaturesDataStore.setNeedRestartApp(true)
            experimentalFeaturesDataStore.setCurrentOptedIn(optedIn)
            Result.success(Unit)
        } catch (e: CancellationException) {
            // Cancellation must propagate instead of becoming a failed result
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // A failure is logged here and still returned to the caller.
        result.exceptionOrNull()?.let {
            Logger.error(it, "ExperimentalFeaturesRepositoryImpl setExperimentalFeatureOpted()")
        }
        return result
    }

    companion object {
        private const val RUNNER_BETA_SURVEY_AIRTABLE_QUERY_PLATFORM = "?prefill_fld1i2Qb1kyYOzhd5="
        private const val RUNNER_BETA_SURVEY_AIRTABLE_QUERY_EMAIL = "&prefill_fld5ZhPrIgpbYF8QV="
        private const val RUNNER_BETA_SURVEY_AIRTABLE_QUERY_APP_VERSION = "&prefill_fldGLx4eEMTuOxM3c="
        private const val DEVICE_PLATFORM = "Android"
    }
}

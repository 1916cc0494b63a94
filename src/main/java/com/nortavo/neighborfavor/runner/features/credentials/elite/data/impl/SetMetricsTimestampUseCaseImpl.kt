package com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl

import androidx.datastore.preferences.core.edit
import app.flow.AppScope
import app.flow.CoroutineLauncher.launch
import app.flow.FlowHelpers
import kotlinx.coroutines.flow.filterIsInstance
import log.Logger
import elite.metrics.EliteCredentialsKey
import elite.metrics.MetricScreen
import elite.metrics.MetricScreenListener
import elite.metrics.MetricTimestampSource
import elite.metrics.MetricsRequester
import session.UserSession
import session.UserSessionProvider
import store.ApiResponse
import store.StoreRequest

/**
 * When a metric screen is selected, copies the server's last-updated time for that screen into the
 * signed-in user's data store, writing only when it differs from the stored value.
 */
class SetMetricsTimestampUseCaseImpl(
    private val userSessionProvider: UserSessionProvider,
    private val getRunnerMetrics: MetricsRequester,
    private val storedMetricsTimestampStream: MetricTimestampSource,
    private val runnerMetricsDataStoreProvider: RunnerMetricsDataStoreProvider,
    private val appScope: AppScope,
) : MetricScreenListener {
    override fun onScreenSelected(screen: MetricScreen) {
        // Runs in the app scope, so the work is not tied to the caller.
        appScope.launch {
            // Suspends until an authenticated session is emitted; its user id selects the data
            // store.
            val userSession = FlowHelpers.awaitFirst(
                userSessionProvider.session
                    .filterIsInstance<UserSession.AuthenticatedSession>()
            )

            // Wait until the request settles on either data or an error
            val runnerMetricsResponse = FlowHelpers.firstMatching(
                getRunnerMetrics
                    .fetchMetrics { userId ->
                        StoreRequest.of(
                            key = EliteCredentialsKey(userId),
                            refresh = false,
                        )
                    }
            ) { response ->
                response is ApiResponse.Success ||
                    response is ApiResponse.Error
            }

            val lastUpdatedTimestampFromLocalStorage = FlowHelpers.awaitFirst(
                storedMetricsTimestampStream
                    .timestampFor(screen)
            )

            when (runnerMetricsResponse) {
                is ApiResponse.Success -> {
                    val lastUpdatedTimestampFromResponse = runnerMetricsResponse.data.lastUpdated

                    // Equal values skip the edit, so repeated selections cause no write.
                    if (lastUpdatedTimestampFromResponse != lastUpdatedTimestampFromLocalStorage) {
                        Logger.info("setting metrics last updated timestamp: $lastUpdatedTimestampFromResponse")
                        runnerMetricsDataStoreProvider
                            .getDataStore(userSession.user.id)
                            .edit { prefs ->
                                getStringEntryKey(screen)
                                    .also { key ->
                                        prefs[key] =
                                            lastUpdatedTimestampFromResponse.toString()
                                    }
                            }
                    }
                }

                is ApiResponse.Error -> {
                    // The stored timestamp is left unchanged.
                    Logger.error(
                        RuntimeException(runnerMetricsResponse.message),
                        "unable to update metrics timestamp",
                    )
                }

                else -> {
                    // firstMatching lets only Success or Error through, so no other response
                    // arrives here.
                    error("unreachable")
                }
            }
        }
    }
}

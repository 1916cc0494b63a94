/*
 * When a metrics screen is selected, a coroutine waits for an authenticated session and then for a
 * cached metrics read to settle on data or an error. It then reads that screen's stored timestamp
 * and writes the response's lastUpdated into the user's preferences only when the two differ. The
 * steps run in order inside one coroutine, so the session's user id is known before the per-user
 * store is opened.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl

import androidx.datastore.preferences.core.edit
import app.flow.AppScope
import app.flow.CoroutineLauncher.launch
import app.flow.FlowHelpers
import kotlinx.coroutines.flow.filterIsInstance
import logging.Logger
import elite.metrics.EliteCredentialsKey
import elite.metrics.MetricScreen
import elite.metrics.MetricScreenListener
import elite.metrics.MetricTimestampSource
import elite.metrics.MetricsRequester
import session.UserSession
import session.UserSessionProvider
import org.mobilenativefoundation.store.store5.StoreReadResponse as ApiResponse
import org.mobilenativefoundation.store.store5.StoreReadRequest as StoreRequest

class SetMetricsTimestampUseCaseImpl(
    private val userSessionProvider: UserSessionProvider,
    private val getRunnerMetrics: MetricsRequester,
    private val storedMetricsTimestampStream: MetricTimestampSource,
    private val runnerMetricsDataStoreProvider: RunnerMetricsDataStoreProvider,
    private val appScope: AppScope,
) : MetricScreenListener {
    override fun onScreenSelected(screen: MetricScreen) {
        appScope.launch {
            // filterIsInstance drops every session emission that is not authenticated, so this
            // suspends until a user is signed in.
            val userSession = FlowHelpers.first(
                userSessionProvider.session
                    .filterIsInstance<UserSession.AuthenticatedSession>()
            )

            // Wait until the request settles on either data or an error
            val runnerMetricsResponse = FlowHelpers.firstMatching(
                getRunnerMetrics
                    .fetchMetrics { userId ->
                        StoreRequest.cached(
                            key = EliteCredentialsKey(userId),
                            refresh = false,
                        )
                    }
            ) { response ->
                response is ApiResponse.Data ||
                    response is ApiResponse.Error
            }

            // Only the first emitted value for this screen is taken, so later changes to the
            // stored timestamp during this run are not seen.
            val lastUpdatedTimestampFromLocalStorage = FlowHelpers.first(
                storedMetricsTimestampStream
                    .timestampFor(screen)
            )

            // The response can only be Data or Error because firstMatching accepted nothing else,
            // which is why the else branch fails loudly.
            when (runnerMetricsResponse) {
                is ApiResponse.Data -> {
                    val lastUpdatedTimestampFromResponse = runnerMetricsResponse.value.lastUpdated

                    // If both timestamps are equal, no edit happens, so repeated selections of the
                    // same screen do not rewrite the store.
                    if (lastUpdatedTimestampFromResponse != lastUpdatedTimestampFromLocalStorage) {
                        Logger.info("setting metrics last updated timestamp: $lastUpdatedTimestampFromResponse")
                        // The timestamp is saved as a string under the screen's own key, in the
                        // store of the session's user.
                        runnerMetricsDataStoreProvider
                            .getDataStore(userSession.user.id)
                            .edit { prefs ->
                                screen.dataStoreKey()
                                    .also { key ->
                                        prefs[key] =
                                            lastUpdatedTimestampFromResponse.toString()
                                    }
                            }
                    }
                }

                is ApiResponse.Error -> {
                    // On error, the stored timestamp is left as it was, and only a log entry
                    // records the failure.
                    Logger.error(
                        RuntimeException(runnerMetricsResponse.errorMessageOrNull()),
                        "unable to update metrics timestamp",
                    )
                }

                else -> {
                    error("unreachable")
                }
            }
        }
    }
}

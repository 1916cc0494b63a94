/*
 * Keeps the signed-in runner's latest status in a state flow that callers can observe or edit
 * locally. The session flow is reduced to the authenticated user's id and deduplicated, and each
 * new id switches to that user's store stream. Signing out switches to a single null. Every
 * emission overwrites the held value, so later store data replaces local edits.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import session.UserSession
import session.UserSessionProvider
import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2 as RunnerStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.flow.AppScope
import app.flow.CoroutineLauncher

class RunnerStatusCache(
    private val runnerStatusStore: Store<RunnerStatusKey, RunnerStatus>,
    userSessionProvider: UserSessionProvider,
    appScope: AppScope,
) {
    /**
     * Null until store data arrives and whenever no user is authenticated.
     */
    private val value: MutableStateFlow<RunnerStatus?> = MutableStateFlow(null)

    private val realSource = userSessionProvider.session
        .map { session ->
            (session as? UserSession.AuthenticatedSession)?.user?.id
        }
        .distinctUntilChanged()
        .flatMapLatest { id ->
            id?.let { observeStatus(userId = id) } ?: flowOf(null)
        }
        .onEach { value.emit(it) }

    init {
        // Collection starts at construction, so the cache stays subscribed for the life of the app
        // scope.
        CoroutineLauncher.launch(appScope) {
            realSource.collect()
        }
    }

    val valueFlow: StateFlow<RunnerStatus?>
        get() = value

    fun updateStatus(updater: (RunnerStatus) -> RunnerStatus) {
        // Retries when another writer changed the value between the read and the set. The updater
        // may then run more than once, and a null status stays null.
        do {
            val currentStatus = value.value
        } while (!value.compareAndSet(currentStatus, currentStatus?.let(updater)))
    }

    /**
     * Reads cached data without forcing a refresh. Only Data responses pass through, so loading
     * and error responses never reach the value.
     */
    private fun observeStatus(userId: String): Flow<RunnerStatus?> {
        return runnerStatusStore.stream(
            StoreReadRequest.cached(
                RunnerStatusKey(userId),
                false,
            )
        ).filterIsInstance<StoreReadResponse.Data<RunnerStatus>>()
            .map { it.value }
    }
}

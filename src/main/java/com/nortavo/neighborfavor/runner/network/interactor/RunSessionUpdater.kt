/*
 * Keeps each stored user's clocked-in flag in line with the runner status held in a Store. For the
 * current session's user id it streams cached runner-status data, dropping every response that is
 * not data, and for each status marks the user clocked in only when the state is Running. The user
 * is written back only when the flag actually differs. The resulting StateFlow carries only Unit,
 * since its purpose is the side effect.
 */
package com.nortavo.neighborfavor.runner.network.interactor

import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusKey
import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2
import app.flow.AppScope
import app.flow.FlowHelpers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.logging2.Logger
import session.UserSessionProvider
import session.flatMapUserId

class RunSessionUpdater(
    private val runnerStatusStore: Store<RunnerStatusKey, RunState2>,
    private val userManager: UserManager2,
    userSessionProvider: UserSessionProvider,
    appScope: AppScope,
) {
    /**
     * WhileSubscribed(5000, 0) keeps the upstream work running for five seconds after the last
     * collector leaves and drops the replayed value at once, so the sync runs only while state is
     * collected.
     */
    val state: StateFlow<Unit> = FlowHelpers.stateIn(
        userSessionProvider
            .flatMapUserId { userId ->
                // cached read of the runner status, without forcing a refresh
                runnerStatusStore
                    .stream(StoreReadRequest.cached(RunnerStatusKey(userId), false))
                    .filterIsInstance<StoreReadResponse.Data<RunState2>>()
                    .map { it.value }
            }
            .updateClockedInState(userManager),
        appScope,
        SharingStarted.WhileSubscribed(5000L, 0L),
        Unit,
    )
}

/**
 * Maps each status to Unit after the side effect so collectors see only that an update was
 * processed.
 */
private fun Flow<RunState2>.updateClockedInState(userManager: UserManager2): Flow<Unit> {
    return onEach {
        val isClockedIn = it is RunState2.Running
        // When no user is stored for the status's runner id, this emission is skipped and the flow
        // keeps running.
        val user = userManager.readUser(it.runnerId) ?: return@onEach // unable to update clocked in status
        if (user.isClockedIn != isClockedIn) {
            Logger.debug("RunSessionUpdater", "updating clocked in state to $isClockedIn")
            // The read user is mutated in place and then stored. For example, a stored false and a
            // Running state give true and one write, while a second Running emission writes
            // nothing.
            user.apply { this.isClockedIn = isClockedIn }.also(userManager::storeUser2)
        }
    }.map { }
}

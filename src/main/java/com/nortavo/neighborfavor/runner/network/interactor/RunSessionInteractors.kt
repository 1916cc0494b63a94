package com.nortavo.neighborfavor.runner.network.interactor

import org.mobilenativefoundation.store.store5.impl.extensions.get
import org.mobilenativefoundation.store.store5.impl.extensions.fresh
import org.mobilenativefoundation.store.store5.Store
import Ek.b
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusKey
import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2
import com.nortavo.neighborfavor.runner.model.VndException
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2
import com.nortavo.neighborfavor.runner.network.repository.ShiftsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import user.User2

private const val MISSING_RUNNER_ERROR = "Missing Runner"

private const val MISSING_VEHICLE_ERROR = "Missing vehicle"

private const val MISSING_NEIGHBORHOOD_ID_ERROR = "Missing selected neighborhood"

private const val MULTIPLE_SESSION_ERROR = "runner-already-clocked-in"

class EndRunSessionInteractor(
  private val userManager: UserManager2,
  private val shiftsRepository: ShiftsRepository
) {

  suspend fun endRunSession() {

    val runner = userManager
      .currentUser
      ?.id
      .let { runnerId ->
        requireNotNull(runnerId) { MISSING_RUNNER_ERROR }
        // Throws IllegalArgumentException when no user id is set and also when the repository has
        // no runner for that id.
        shiftsRepository.endRunSession(runnerId) ?: throw IllegalArgumentException(MISSING_RUNNER_ERROR)
      }
  }
}

/**
 * Starts transform each time clocked-in turns true and cancels the previous inner flow. Nothing is
 * emitted while clocked out.
 */
fun <T> ClockedInObserver.whileClockedIn(transform: suspend () -> Flow<T>): Flow<T> {
  return observeClockedIn().asFlow().flatMapLatest {
    if (it) transform() else emptyFlow()
  }
}

class MultipleSessionErrorHandler(
  private val userManager: UserManager2,
  private val runnerStatusStore: Store<RunnerStatusKey, RunState2>
) {

  suspend fun handleMultipleSessionError(
    runnerId: String,
    vndException: VndException
  ): User2 {
    val vndErrorJson = vndException.vndErrorJson

    // Only the already-clocked-in warning can be recovered. Any other error is rethrown unchanged.
    return if (MULTIPLE_SESSION_ERROR == vndErrorJson.firstWarning?.id) {
      // Recovery needs the status store to report Running and a stored user for this id.
      // Otherwise, or if the lookup throws, the original exception is rethrown.
      try {
        (runnerStatusStore.get(RunnerStatusKey(runnerId)) as? RunState2.Running)?.let {
          userManager.readUser(runnerId)
        }
      } catch (e: Exception) {
        null
      } ?: throw vndException
    } else {
      throw vndException
    }
  }
}

/*
 * Watches the cached runner status and, once an active run reaches a neighborhood switch decision,
 * waits until that decision's due time and then submits an implicit STAY for its candidate
 * neighborhood through the switch use case. The chain first narrows each status to a Running state
 * or null, then to a DecisionDue switch state or null, and deduplicates the result. Because every
 * stage uses flatMapLatest, any new state cancels a pending timer or an in-flight call. Failed
 * results are only logged, and results are reduced to Unit and shared in appScope through
 * FlowHelpers.
 */
package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch

import app.flow.AppScope
import app.flow.FlowHelpers
import app.flow.emitAfter
import app.logging2.Logger
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.SwitchNeighborhoodAction
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.SwitchNeighborhoodDecisionType
import com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusCache
import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2
import com.nortavo.neighborfavor.runner.model.LoadState
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.NeighborhoodSwitchState

/**
 * Enforces a default behavior of "STAY" when the initial neighborhood switch decision is due.
 */
class SwitchNeighborhoodTimeoutEnforcer(
    private val switchNeighborhood: SwitchNeighborhoodUseCase,
    runnerStatusCache: RunnerStatusCache,
    appScope: AppScope,
) {

  /**
   * Executes the implicit [SwitchNeighborhoodAction.STAY] action once a pending decision is due
   * during an active run.
   */
  val enforcementTrigger: SharedFlow<Unit> =
      with(FlowHelpers) {
        // NotRunning and an absent status both become null, so the later stages cancel any pending
        // timer instead of waiting for a Running state.
        runnerStatusCache.valueFlow
            .flatMapLatest { runState ->
              when (runState) {
                is RunState2.NotRunning -> flowOf(null)
                is RunState2.Running -> flowOf(runState)
                // Emit null to avoid waiting for the initial runState.
                null -> flowOf(null)
              }
            }
            .flatMapLatest { runState ->
              val switchState = runState?.neighborhoodSwitchState
              when (switchState) {
                is NeighborhoodSwitchState.NeighborhoodSwitchDecisionDue -> flowOf(switchState)
                // Unknown, Stay and Switching all map to null, which cancels any pending timer.
                NeighborhoodSwitchState.Unknown,
                NeighborhoodSwitchState.Stay,
                NeighborhoodSwitchState.Switching -> flowOf(null)
                // Emit null to avoid waiting for the initial switchState.
                null -> flowOf(null)
              }
            }
            // Important: ensures that each switch state is only processed once.
            .distinctUntilChanged()
            .flatMapLatest { switchState ->
              if (switchState == null) {
                // An empty flow under flatMapLatest drops a timer started for an earlier due state
                // without emitting anything.
                emptyFlow()
              } else {
                // Since distinctUntilChanged sits just above, a new timer starts only when the due
                // state differs by equality from the previous one.
                switchNeighborhoodTimeout(switchState)
              }
            }
            .flatMapLatest { dueState ->
              switchNeighborhood(
                  targetNeighborhoodId = dueState.decision.candidateNeighborhood.id,
                  action = SwitchNeighborhoodAction.STAY,
                  type = SwitchNeighborhoodDecisionType.IMPLICIT,
              )
            }
            .onEach { result ->
              if (result is LoadState.ErrorState) {
                // Errors are only logged, with no retry, so another attempt happens only after a
                // different due state arrives.
                Logger.error(
                    "SwitchNeighborhoodTimeoutEnforcer",
                    "Implicit neighborhood stay has failed",
                    result.error,
                )
              }
            }
            .map {}
            .let { shareIn(it, appScope) }
      }

  private fun switchNeighborhoodTimeout(
      dueState: NeighborhoodSwitchState.NeighborhoodSwitchDecisionDue
  ): Flow<NeighborhoodSwitchState.NeighborhoodSwitchDecisionDue> {
    // For example, a dueBy 30 seconds after now gives PT30S, while a dueBy 5 seconds ago gives
    // PT-5S.
    val duration = Duration.between(Instant.now(), dueState.decision.dueBy)
    Logger.debug(
        "SwitchNeighborhoodTimeoutEnforcer",
        "Switch neighborhood decision is due in ${duration.seconds}s",
    )
    // An overdue or exactly-due decision, such as PT-5S, emits at once so the implicit STAY is
    // still sent.
    return if (duration.isZero || duration.isNegative) {
      flowOf(dueState)
    } else {
      // The wait is passed as milliseconds, for example 30000 for PT30S, and each emission is
      // replaced by the due state.
      emitAfter(duration.toMillis()).map { dueState }
    }
  }
}

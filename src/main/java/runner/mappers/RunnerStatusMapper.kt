/*
 * Builds the runner's RunState2 from a status DTO, choosing Running or NotRunning from its running
 * flag. Unlike the other mappers, it returns the state directly instead of a Result. An
 * inconsistent status is logged, and the exception is rethrown to the caller.
 */
package runner.mappers

import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.stateToDomain
import com.nortavo.neighborfavor.runner.feature.pause.toPauseState
import com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusDto
import com.nortavo.neighborfavor.runner.feature.run.domain.FavorStatus
import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2
import com.nortavo.neighborfavor.runner.utils.LogHelper.logError

class RunnerStatusMapper {

    private fun buildRunnerStatus(runnerId: String, runnerStatusDto: RunnerStatusDto): RunState2 {
        return if (runnerStatusDto.run { running }) {
            val neighborhoodId = runnerStatusDto.neighborhoodId
            // if the neighborhoodId is null but running is true, the run status is invalid
            require(neighborhoodId != null) { "runnerStatus was invalid, neighborhoodId = null and running = true" }

            // Each favor is reduced to its id and stage. The pause and neighborhood-switch states
            // are converted by their own feature functions.
            RunState2.Running(
                runnerId = runnerId,
                lastScheduleUpdate = runnerStatusDto.shiftInfo.lastScheduleUpdate,
                neighborhoodId = neighborhoodId.toInt(),
                favors = runnerStatusDto.favors.map {
                    val (id, stage) = it
                    FavorStatus(id, stage)
                },
                pauseState = runnerStatusDto.pauseState.toPauseState(),
                neighborhoodSwitchState = stateToDomain(
                    runnerStatusDto.neighborhoodSwitchState
                )
            )
        } else {
            // When the runner is not running, only the runner id and last schedule update are
            // kept; favors, pause and switch state are ignored.
            RunState2.NotRunning(runnerId, runnerStatusDto.shiftInfo.lastScheduleUpdate)
        }
    }

    fun toRunnerStatus(runnerId: String, dto: RunnerStatusDto): RunState2 {
        return try {
            buildRunnerStatus(runnerId, dto)
        } catch (e: IllegalArgumentException) {
            // require throws IllegalArgumentException, which is caught here only so it can be
            // logged. Rethrowing it keeps the failure visible to the caller.
            logError(TAG, e, e.message)
            throw e
        }
    }

    companion object {
        private const val TAG = "RunnerStatusMapper"
    }

}

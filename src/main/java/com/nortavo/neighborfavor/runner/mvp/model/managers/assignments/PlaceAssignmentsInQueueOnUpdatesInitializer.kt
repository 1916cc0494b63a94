/*
 * Starts an app-scoped coroutine that watches the repository's favor lists and hands each emitted
 * list to the assignment queue interactor. If the stream fails, the error is wrapped, logged, and
 * observation restarts after a pause, so it keeps running until the scope ends.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

import app.flow.CoroutineLauncher
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.utils.LogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import startup.Initializer
import kotlin.time.Duration.Companion.seconds

class PlaceAssignmentsInQueueOnUpdatesInitializer(
    private val favorRepository: FavorRepository,
    private val placeAssignmentInQueue: AssignmentQueueInteractor,
    private val appScope: CoroutineScope
) : Initializer {

    override fun initialize() {
        with(CoroutineLauncher) {
            appScope.launch {
                favorRepository.favors.asFlow()
                    .onEach(placeAssignmentInQueue::enqueueFavors)
                    .retryWhen { cause, attempt ->
                        val errorMessage =
                            "Observing favor list to place assignments in queue was interrupted by unexpected exception on attempt #$attempt"
                        LogHelper.logException(PlaceAssignmentInQueueOnUpdatesFailure(errorMessage, cause), errorMessage)
                        delay(30.seconds)
                        true
                    }
                    .collect()
            }
        }
    }

    class PlaceAssignmentInQueueOnUpdatesFailure(message: String, cause: Throwable) :
        RuntimeException(message, cause)
}

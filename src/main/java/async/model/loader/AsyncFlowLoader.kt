/*
 * Turns a flow-producing function into a stream of UiState values, running it again each time the
 * inherited trigger fires.
 */
package async.model.loader

import app.state2.UiState
import app.state2.UiState.ErrorState
import app.state2.UiState.LoadingState
import app.state2.UiState.SuccessState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

class AsyncFlowLoader<T>(
    private val onLoad: () -> Flow<T>
) : AsyncLoader<T>() {
    /**
     * transformLatest cancels a still-running load when the trigger fires again, so only the
     * newest call to onLoad feeds the output.
     */
    override fun load(): Flow<UiState<T>> = trigger.transformLatest {
        emitAll(
            onLoad()
                .map<T, UiState<T>> { SuccessState(it) }
                .catch { emit(ErrorState(null, it)) }
                .onStart { emit(LoadingState(null)) }
        )
    }.asAsyncFlow()
}

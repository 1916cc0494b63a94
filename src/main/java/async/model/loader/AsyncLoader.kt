/*
 * Base for loaders that expose UI states driven by a replaying trigger: subclasses build load()
 * from trigger and pass it through asAsyncFlow, and refresh requests another load.
 */
package async.model.loader

import app.state2.UiState
import app.state2.UiState.UiErrorState
import app.state2.UiState.UiIdleState
import app.state2.UiState.UiLoadingState
import app.state2.UiState.UiSuccessState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.runningFold

abstract class AsyncLoader<T> {
    /**
     * replay = 1 keeps the latest signal, so a collector that subscribes after init or after
     * refresh still gets one and starts loading.
     */
    protected val trigger = MutableSharedFlow<Unit>(replay = 1)

    init {
        trigger.tryEmit(Unit)
    }

    abstract fun load(): Flow<UiState<T>>

    // Folds each incoming state onto the previous one so loading and error states keep the last data
    protected fun Flow<UiState<T>>.asAsyncFlow(): Flow<UiState<T>> = this
        .runningFold<UiState<T>, UiState<T>?>(null) { acc, value ->
            val state = acc ?: UiIdleState
            // Example: after Success(a), an incoming Loading gives Loading(a), and then Error(e)
            // gives Error(a, e); Idle resets, and the null seed counts as Idle.
            when (value) {
                UiIdleState -> value
                is UiLoadingState -> state.toLoading()
                is UiSuccessState -> state.toSuccess(value.data)
                is UiErrorState -> state.withError(value.cause)
            }
        }
        .filterNotNull()

    fun refresh() {
        trigger.tryEmit(Unit)
    }
}

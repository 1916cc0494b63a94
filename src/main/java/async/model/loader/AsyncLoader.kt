/*
 * Base for loaders that expose a UiState stream restarted by a shared trigger: subclasses build
 * load() from trigger and pass it through asAsyncFlow, while refresh fires the trigger again.
 */
package async.model.loader

import app.state2.UiState
import app.state2.UiState.ErrorState
import app.state2.UiState.IdleState
import app.state2.UiState.LoadingState
import app.state2.UiState.SuccessState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.runningFold

abstract class AsyncLoader<T> {
    /**
     * replay = 1 keeps the first Unit from init, so a collector that subscribes later still starts
     * a load.
     */
    protected val trigger = MutableSharedFlow<Unit>(replay = 1)

    init {
        trigger.tryEmit(Unit)
    }

    abstract fun load(): Flow<UiState<T>>

    // Folds each incoming state onto the previous one so loading and error states keep the last data
    protected fun Flow<UiState<T>>.asAsyncFlow(): Flow<UiState<T>> = this
        .runningFold<UiState<T>, UiState<T>?>(null) { acc, value ->
            val state = acc ?: IdleState
            when (value) {
                // IdleState passes through unchanged, dropping any earlier data.
                IdleState -> value
                is LoadingState -> state.toLoading()
                is SuccessState -> state.toSuccess(value.data)
                is ErrorState -> state.withError(value.cause)
            }
        }
        .filterNotNull()

    fun refresh() {
        trigger.tryEmit(Unit)
    }
}

package app.store.async

import Ck.p_2
import app.state2.UiState
import async.model.loader.AsyncLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class AsyncStoreLoader<T : Any>(
    private val onLoad: () -> Flow<p_2<T>>,
) : AsyncLoader<T>() {
    /**
     * Each trigger emission cancels the running load and calls onLoad again.
     */
    override fun load(): Flow<UiState<T>> = trigger
        .flatMapLatest {
            onLoad()
                .map {
                    // Exceptions thrown here, including the one for d_2, are caught below and
                    // emitted as ErrorState, ending only this load, not trigger.
                    when (it) {
                        is p_2.a_2 -> UiState.DataState(it.i())
                        is p_2.b_2.a_2 -> UiState.ErrorState(null, it.g())
                        is p_2.b_2.b_3 -> UiState.ErrorState(null, RuntimeException(it.g()))
                        is p_2.c_2 -> UiState.LoadingState(null)
                        // This response type is not expected here
                        is p_2.d_2 -> error("nope")
                    }
                }
                .catch { emit(UiState.ErrorState(null, it)) }
        }
        .asAsyncFlow()
}

/*
 * Turns a Store read stream into UI states and restarts the load each time the inherited trigger
 * emits, mapping every Store response to a success, error or loading state.
 */
package app.store.async

import org.mobilenativefoundation.store.store5.StoreReadResponse
import app.state2.UiState
import async.model.loader.AsyncLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class AsyncStoreLoader<T : Any>(
    private val onLoad: () -> Flow<StoreReadResponse<T>>,
) : AsyncLoader<T>() {
    override fun load(): Flow<UiState<T>> = trigger
        .flatMapLatest {
            onLoad()
                .map {
                    when (it) {
                        is StoreReadResponse.Data -> UiState.SuccessState(it.value)
                        is StoreReadResponse.Error.Exception -> UiState.ErrorState(null, it.error)
                        is StoreReadResponse.Error.Message -> UiState.ErrorState(null, RuntimeException(it.message))
                        is StoreReadResponse.Loading -> UiState.LoadingState(null)
                        // This response type is not expected here
                        is StoreReadResponse.NoNewData -> error("nope")
                    }
                }
                .catch { emit(UiState.ErrorState(null, it)) }
        }
        .asAsyncFlow()
}

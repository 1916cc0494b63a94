/*
 * Helpers that transform Store read responses while keeping each response's origin. They chain a
 * second read off data, map data values, and fold a response stream into accumulated state.
 * Non-data responses are rebuilt or passed through as they are, so only the type parameter
 * changes.
 */
package app.store.async

import org.mobilenativefoundation.store.store5.StoreReadResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.scan

/**
 * Each Data value starts transform's flow, and a newer upstream response cancels it. Errors,
 * Loading and NoNewData are each re-emitted once with the new type.
 */
fun <I, O> Flow<StoreReadResponse<I>>.flatMapLatestDataResponse(
    transform: (I) -> Flow<StoreReadResponse<O>>,
): Flow<StoreReadResponse<O>> = flatMapLatest {
    when (it) {
        is StoreReadResponse.Data -> transform(it.value)
        // Just change the generic
        is StoreReadResponse.Error.Exception -> flowOf(StoreReadResponse.Error.Exception(it.error, it.origin))
        is StoreReadResponse.Error.Message -> flowOf(StoreReadResponse.Error.Message(it.message, it.origin))
        is StoreReadResponse.Loading -> flowOf(StoreReadResponse.Loading(it.origin))
        is StoreReadResponse.NoNewData -> flowOf(StoreReadResponse.NoNewData(it.origin))
    }
}

fun <I, O> StoreReadResponse<I>.mapData(
    transform: (I) -> O,
): StoreReadResponse<O> = when (this) {
    is StoreReadResponse.Data -> runCatching {
        // If transform throws, the result is an Error.Exception with the same origin instead of a
        // thrown exception.
        transform(this.value)
    }.fold(
        onSuccess = { StoreReadResponse.Data(it, this.origin) },
        onFailure = { StoreReadResponse.Error.Exception(it, this.origin) },
    )

    // Just changing the generic
    is StoreReadResponse.Error.Exception -> this
    is StoreReadResponse.Error.Message -> this
    is StoreReadResponse.Loading -> this
    is StoreReadResponse.NoNewData -> this
}

/**
 * Same as [runningFold], but for [p_2]
 */
fun <Response, State> Flow<StoreReadResponse<Response>>.runningResponseFold(
    initial: State,
    onLoading: (State) -> State,
    onData: (Response, State) -> State,
    onError: (Throwable, previous: State) -> State,
): Flow<State> = scan<StoreReadResponse<Response>, State?>(
    initial = null,
) { previousState, response ->
    val current = (previousState ?: initial)
    // scan emits its null seed first and filterNotNull drops it, so the first response folds onto
    // initial. NoNewData throws to the collector.
    when (response) {
        is StoreReadResponse.Data -> onData(response.value, current)
        is StoreReadResponse.Error.Exception -> onError(response.error, current)
        is StoreReadResponse.Error.Message -> onError(RuntimeException(response.message), current)
        is StoreReadResponse.Loading -> onLoading(current)
        is StoreReadResponse.NoNewData -> error("nope")
    }
}.filterNotNull()

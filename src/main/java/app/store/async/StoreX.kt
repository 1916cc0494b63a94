package app.store.async

import Ck.p_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.scan

fun <I, O> Flow<p_2<I>>.flatMapLatestDataResponse(
    transform: (I) -> Flow<p_2<O>>,
): Flow<p_2<O>> = flatMapLatest {
    // A new upstream response cancels the previous transform flow; other cases are rebuilt with
    // the same c() to carry type O.
    when (it) {
        is p_2.a_2 -> transform(it.i())
        // Just change the generic
        is p_2.b_2.a_2 -> flowOf(p_2.b_2.a_2(it.g(), it.c()))
        is p_2.b_2.b_3 -> flowOf(p_2.b_2.b_3(it.g(), it.c()))
        is p_2.c_2 -> flowOf(p_2.c_2(it.c()))
        is p_2.d_2 -> flowOf(p_2.d_2(it.c()))
    }
}

fun <I, O> p_2<I>.mapData(
    transform: (I) -> O,
): p_2<O> = when (this) {
    is p_2.a_2 -> runCatching {
        // A throw from transform becomes b_2.a_2 with the same c() instead of failing.
        transform(this.i())
    }.fold(
        onSuccess = { p_2.a_2(it, this.c()) },
        onFailure = { p_2.b_2.a_2(it, this.c()) },
    )

    // Just changing the generic
    is p_2.b_2.a_2 -> this
    is p_2.b_2.b_3 -> this
    is p_2.c_2 -> this
    is p_2.d_2 -> this
}

/**
 * Same as [runningFold], but for [p_2]
 */
fun <Response, State> Flow<p_2<Response>>.runningResponseFold(
    initial: State,
    onLoading: (State) -> State,
    onData: (Response, State) -> State,
    onError: (Throwable, previous: State) -> State,
): Flow<State> = scan<p_2<Response>, State?>(
    initial = null,
) { previousState, response ->
    val current = (previousState ?: initial)
    // filterNotNull drops the null seed, so initial is never emitted alone; d_2 throws and ends
    // collection.
    when (response) {
        is p_2.a_2 -> onData(response.i(), current)
        is p_2.b_2.a_2 -> onError(response.g(), current)
        is p_2.b_2.b_3 -> onError(RuntimeException(response.g()), current)
        is p_2.c_2 -> onLoading(current)
        is p_2.d_2 -> error("nope")
    }
}.filterNotNull()

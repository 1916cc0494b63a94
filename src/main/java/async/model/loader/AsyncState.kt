/*
 * Extension helpers that move a UiState to another kind while carrying its data forward; the
 * loader's fold uses them.
 */
package async.model.loader

import app.state2.UiState
import app.state2.UiState.ErrorState
import app.state2.UiState.IdleState
import app.state2.UiState.LoadingState
import app.state2.UiState.SuccessState

/**
 * Keeps the previous data, so a failure after SuccessState(5) yields ErrorState(5, cause); from
 * IdleState the data is null.
 */
fun <T> UiState<T>.withError(cause: Throwable): UiState<T> = when (this) {
    IdleState -> ErrorState<T>(null, cause)
    is LoadingState -> ErrorState(data, cause)
    is SuccessState -> ErrorState(data, cause)
    is ErrorState -> ErrorState(data, cause)
}

fun <T> UiState<T>.toLoading() = when (this) {
    IdleState -> LoadingState<T>(null)
    is LoadingState -> LoadingState(data)
    is SuccessState -> LoadingState(data)
    is ErrorState -> LoadingState(data)
}

/**
 * The previous state is ignored and the new data always wins.
 */
fun <T> UiState<T>.toSuccess(data: T): UiState<T> = when (this) {
    IdleState -> SuccessState(data)
    is LoadingState -> SuccessState(data)
    is SuccessState -> SuccessState(data)
    is ErrorState -> SuccessState(data)
}

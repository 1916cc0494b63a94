/*
 * Transition helpers used by the state folding: each one sets the new status and carries over the
 * previous data where the previous state has any.
 */
package async.model.loader

import app.state2.UiState
import app.state2.UiState.UiErrorState
import app.state2.UiState.UiIdleState
import app.state2.UiState.UiLoadingState
import app.state2.UiState.UiSuccessState

/**
 * Idle has no data, so an error that arrives before any result carries null.
 */
fun <T> UiState<T>.withError(cause: Throwable): UiState<T> = when (this) {
    UiIdleState -> UiErrorState<T>(null, cause)
    is UiLoadingState -> UiErrorState(data, cause)
    is UiSuccessState -> UiErrorState(data, cause)
    is UiErrorState -> UiErrorState(data, cause)
}

fun <T> UiState<T>.toLoading() = when (this) {
    UiIdleState -> UiLoadingState<T>(null)
    is UiLoadingState -> UiLoadingState(data)
    is UiSuccessState -> UiLoadingState(data)
    is UiErrorState -> UiLoadingState(data)
}

/**
 * Every branch gives the same result, because the new data always replaces whatever the previous
 * state held.
 */
fun <T> UiState<T>.toSuccess(data: T): UiState<T> = when (this) {
    UiIdleState -> UiSuccessState(data)
    is UiLoadingState -> UiSuccessState(data)
    is UiSuccessState -> UiSuccessState(data)
    is UiErrorState -> UiSuccessState(data)
}

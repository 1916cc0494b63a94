/*
 * Models a load as loading, success, a plain error or an error with a parsed ErrorResponse.
 * Helpers pick out the data or the error and turn a state into an Observable.
 */
package com.nortavo.neighborfavor.runner.model

import rx.Observable

sealed class LoadState<out T> {
    data object LoadingState : LoadState<Nothing>()
    data class SuccessState<out T>(val data: T) : LoadState<T>()
    data class ErrorState(val error: Throwable) : LoadState<Nothing>()
    data class VndErrorState(val error: ErrorResponse, val cause: Throwable) : LoadState<Nothing>()

    fun filterOutLoading() =
        this !is LoadingState

    /**
     * Only ErrorState yields a throwable; VndErrorState and every other state give null.
     */
    fun getErrorOrNull(): Throwable? =
        (this as? ErrorState)?.error

    fun getDataOrNull(): T? =
        (this as? SuccessState<T>)?.data

    // Emits the data when present, otherwise errors with the Error state's throwable (null for other states)
    fun unwrap(): Observable<out T> {
        val data = getDataOrNull()
        return if (data != null) Observable.just(data)
        else Observable.error(getErrorOrNull())
    }
}

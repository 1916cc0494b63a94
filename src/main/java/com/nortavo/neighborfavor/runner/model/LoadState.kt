package com.nortavo.neighborfavor.runner.model

import rx.Observable

sealed class LoadState<out T> {
    data object Loading : LoadState<Nothing>()
    data class Success<out T>(val data: T) : LoadState<T>()
    data class Error(val error: Throwable) : LoadState<Nothing>()
    data class VndError(val error: ErrorResponse, val cause: Throwable) : LoadState<Nothing>()

    fun filterOutLoading() =
        this !is Loading

    /**
     * Only the Error state yields a throwable here; VndError keeps its cause but returns null.
     */
    fun getErrorOrNull(): Throwable? =
        (this as? Error)?.error

    fun getDataOrNull(): T? =
        (this as? Success<T>)?.data

    // Emits the data when present, otherwise errors with the Error state's throwable (null for other states)
    fun unwrap(): Observable<out T> {
        // A Success whose data is null takes the error branch as well.
        val data = getDataOrNull()
        return if (data != null) Observable.just(data)
        else Observable.error(getErrorOrNull())
    }
}

package com.nortavo.neighborfavor.runner.extensions

import androidx.lifecycle.MutableLiveData
import com.nortavo.neighborfavor.runner.model.ErrorResponse
import com.nortavo.neighborfavor.runner.model.LoadState

/**
 * Convenience extension to set the value of a [MutableLiveData] to [LoadState.ErrorState] with the
 * provided [Throwable]
 *
 * @param error the [Throwable] that caused the error
 */
fun <T> MutableLiveData<LoadState<T>>.setError(error: Throwable) {
  // setValue must run on the main thread, so background threads use the post variants.
  this.value = LoadState.ErrorState(error)
}

/**
 * Convenience extension to set the value of a [MutableLiveData] to [LoadState.LoadingState]
 */
fun <T> MutableLiveData<LoadState<T>>.setLoading() {
  // LoadingState is used without construction, so one shared value serves every T.
  this.value = LoadState.LoadingState
}

/**
 * Convenience extension to post the value of a [MutableLiveData] to [LoadState.ErrorState] with the
 * provided [Throwable]
 *
 * @param error the [Throwable] that caused the error
 */
fun <T>MutableLiveData<LoadState<T>>.postError(error: Throwable) {
  // postValue may be called on any thread, and the value arrives later on the main thread. If
  // several posts happen before it arrives, observers see only the last one.
  this.postValue(LoadState.ErrorState(error))
}

/**
 * Convenience extension to post the value of a [MutableLiveData] to [LoadState.LoadingState]
 */
fun <T>MutableLiveData<LoadState<T>>.postLoading() {
  this.postValue(LoadState.LoadingState)
}

/**
 * Convenience extension to post the value of a [MutableLiveData] to [LoadState.SuccessState] with
 * the provided [T]
 *
 * @param response the [T] that is the result of the success
 */
fun <T>MutableLiveData<LoadState<T>>.postSuccess(response: T) {
  this.postValue(LoadState.SuccessState(response))
}

/**
 * Convenience extension to post the value of a [MutableLiveData] to [LoadState.VndErrorState] with
 * the provided [ErrorResponse] and [Throwable]
 *
 * @param error the [ErrorResponse] that is the result of the response
 * @param throwable the [Throwable] that caused the failed response
 */
fun <T>MutableLiveData<LoadState<T>>.postFailure(error: ErrorResponse, throwable: Throwable) {
  // Keeps both the parsed error body and the original throwable for observers.
  this.postValue(LoadState.VndErrorState(error, throwable))
}

/**
 * Convenience extension to set the value of a [MutableLiveData] to [LoadState.SuccessState] with
 * the provided [T]
 *
 * @param response the [T] that is the result of the success
 */
fun <T>MutableLiveData<LoadState<T>>.setSuccess(response: T) {
  this.value = LoadState.SuccessState(response)
}

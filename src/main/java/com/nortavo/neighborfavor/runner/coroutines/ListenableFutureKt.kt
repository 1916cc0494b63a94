package com.nortavo.neighborfavor.runner.coroutines

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Extract and return the cause of the [ExecutionException].
 *
 * @return the cause of [ExecutionException]
 */
fun unwrapCause(e: ExecutionException): Throwable = e.cause!!
/**
 * Convert [ListenableFuture] object to coroutine. If the future is not done yet, a [FutureResumer]
 * waits until [ListenableFuture] finishes and then resumes the coroutine.
 */

suspend fun <T> ListenableFuture<T>.await(): T {
    try {
      // A future that has already finished is read at once, with no suspension or listener.
      if (isDone) return Futures.getDone(this)
    } catch (e: ExecutionException) { // If task is already done and failed, throw
      throw e.cause!!// the cause, not the ExecutionException
    }
    return suspendCancellableCoroutine { cont: CancellableContinuation<T> ->
      addListener(FutureResumer(this, cont), MoreExecutors.directExecutor())
      // Cancelling the coroutine cancels the future without interrupting a task already running.
      cont.invokeOnCancellation { cancel(false) }
    }
}

/*
 * Resumes a coroutine suspended in await once its ListenableFuture completes. await registers a
 * FutureResumer as a listener on a direct executor, and run() then cancels, resumes with the
 * value, or resumes with the failure.
 */
package com.nortavo.neighborfavor.runner.coroutines

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class FutureResumer<T>(
  private val futureToObserve: ListenableFuture<T>,
  private val continuation: CancellableContinuation<T>
) : Runnable {
  override fun run() {
    // A cancelled future cancels the coroutine instead of resuming it.
    if (futureToObserve.isCancelled) continuation.cancel()
    else try {
      continuation.resume(Futures.getDone(futureToObserve))
    } catch (e: ExecutionException) { // if task failed
      // Rethrows the task's own exception rather than the ExecutionException wrapper.
      continuation.resumeWithException(e.cause!!) // send the original exception up the stack
    }
  }
}

/*
 * Bridges RxJava 1 Single and Observable to coroutines in both directions. The two suspend
 * functions subscribe and resume the caller on the terminal event, and rxSingle runs a suspend
 * block in a launched job and emits its outcome. Cancellation is linked both ways: a cancelled
 * coroutine unsubscribes, and an unsubscribed Single cancels the job.
 */
package com.nortavo.neighborfavor.runner.extensions.coroutines

import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.suspendCancellableCoroutine
import app.flow.CoroutineLauncher
import rx.Observable
import rx.Single
import rx.SingleSubscriber
import rx.Subscription

/**
 * Emitted values are dropped. Only onCompleted resumes normally, and onError rethrows in the
 * caller.
 */
suspend fun <T : Any> Observable<T>.awaitCompletion() {
    suspendCancellableCoroutine<Unit> { cont ->
        val subscription = subscribe(
            { /* no-op */ },
            { cont.resumeWithException(it) },
            { cont.resume(Unit) },
        )
        cont.unsubscribeOnCancel(subscription)
    }
}

suspend fun <T : Any> Single<T>.awaitSingle(): T = suspendCancellableCoroutine { cont ->
    val subscription = subscribe(object : SingleSubscriber<T>() {
        override fun onError(error: Throwable) {
            cont.resumeWithException(error)
        }

        override fun onSuccess(value: T) {
            cont.resume(value)
        }
    })

    cont.unsubscribeOnCancel(subscription)
}

fun <T : Any> rxSingle(block: suspend () -> T): Single<T> {
    return Single.fromEmitter {

        val job = CoroutineLauncher.launch(GlobalScope, Dispatchers.IO, CoroutineStart.ATOMIC) {
            try {
                val result = block()
                it.onSuccess(result)
            } catch (e: CancellationException) {
                // A cancelled block reaches subscribers as NoSuchElementException rather than as a
                // cancellation.
                it.onError(NoSuchElementException("coroutine block was cancelled"))
            } catch (e: Throwable) {
                it.onError(e)
            }
        }

        // Unsubscribing from the Single cancels the job running the block.
        it.setCancellation { job.cancel() }
    }
}

fun <T> CancellableContinuation<T>.unsubscribeOnCancel(sub: Subscription) {
    invokeOnCancellation { sub.unsubscribe() }
}

/*
 * Bridges RxJava observables and Kotlin flows in both directions. asFlow subscribes when the flow
 * is collected and unsubscribes once the flow closes or its collector is cancelled. asObservable
 * starts one coroutine per subscriber that collects the flow on the IO dispatcher and forwards
 * values, completion and errors to the emitter, and unsubscribing cancels that coroutine.
 */
package com.nortavo.neighborfavor.runner.extensions.coroutines

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.flow.CoroutineLauncher
import rx.Emitter
import rx.Emitter.BackpressureMode
import rx.Observable
import rx.Observer

fun <T> Observable<T>.asFlow(): Flow<T> {
    return callbackFlow {
        val subscription = this@asFlow.subscribe(object: Observer<T> {
            override fun onNext(value: T) {
                // getOrThrow throws inside onNext when the channel cannot accept the value, so a
                // rejected value is never silently dropped.
                trySend(value).getOrThrow()
            }

            override fun onError(e: Throwable) {
                close(e)
            }

            override fun onCompleted() {
                close()
            }
        })

        awaitClose { subscription.unsubscribe() }
    }
}

fun <T : Any> Flow<T>.asObservable(backpressureMode: BackpressureMode = BackpressureMode.NONE): Observable<T> {

    return Observable.create({ emitter: Emitter<T> ->

            val job = CoroutineLauncher.launch(
                GlobalScope,
                Dispatchers.IO,
                CoroutineStart.ATOMIC
            ) {

                try {
                    collect { value ->
                        emitter.onNext(value)
                    }

                    emitter.onCompleted()
                } catch (e: Throwable) {
                    // Cancellation, as after the subscriber unsubscribes, ends the stream as
                    // completed rather than as an error.
                    if (e !is CancellationException) {
                        emitter.onError(e)
                    } else {
                        emitter.onCompleted()
                    }

                }
            }

            // Because the job was started ATOMIC, it still begins running if this cancellation
            // fires before it starts, and it stops at its first suspension.
            emitter.setCancellation {
                job.cancel()
            }

    }, backpressureMode)
}

/*
 * Flow operators that limit what a slow collector receives, plus a shareIn variant that turns an
 * upstream failure into a Result element.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

fun <T> Flow<T>.dropIfBusy(): Flow<T> =
    flow {
        coroutineScope {
            // kanał, który *nie blokuje* producenta
            val ch =
                produce(capacity = 0) {
                    // On a rendezvous channel, trySend succeeds only while the consumer waits in
                    // receive. Values that arrive during a slow emit are dropped: if 2 and 3
                    // arrive while emit(1) runs, only 1 is delivered.
                    this@dropIfBusy.collect { trySend(it) } // ewentualny strat o wiadomości jest wygodny
                }
            ch.consumeEach { v -> emit(v) } // konsumujemy dalej
        }
    }

/**
 * catch turns an exception from the source or map into one failure element, after which the shared
 * upstream completes.
 */
fun <T> Flow<T>.shareResultIn(
    scope: CoroutineScope,
    started: SharingStarted = SharingStarted.WhileSubscribed(5000L),
    replay: Int = 0,
): SharedFlow<Result<T>> =
    FlowHelpers.shareIn(
        map { Result.success(it) }.catch { emit(Result.failure(it)) },
        scope,
        started,
        replay,
    )

fun <T> Flow<T>.throttleLatest(periodMillis: Long): Flow<T> {
    // conflate keeps only the newest value while the collector delays. With period 100 and values
    // a, b, c arriving at 0, 30 and 60 ms, a and then c are emitted.
    val upstream = conflate()
    return flow {
        upstream.collect { value ->
            emit(value)
            // The pause starts only after downstream has finished with emit, so the gap between
            // emissions is at least periodMillis.
            delay(periodMillis)
        }
    }
}

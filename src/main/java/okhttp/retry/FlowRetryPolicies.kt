/*
 * Retries network work that fails with transient I/O errors or HTTP 500/503, waiting an
 * exponentially growing delay between tries. A suspend wrapper covers one-shot calls and a Flow
 * extension covers streams. Both share the same exception filter and backoff helper, and any other
 * exception is rethrown at once.
 */
package okhttp.retry

import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlin.math.pow
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen
import retrofit2.HttpException

// Exponential backoff: multiplier * 2^x seconds.
private suspend fun awaitBackoff(x: Int, multiplier: Int) {
    // For example, attempt 0 waits multiplier seconds, and attempt 2 with multiplier 3 waits 3 * 4
    // = 12 seconds.
    val seconds = multiplier * 2.0.pow(x)
    delay(seconds.seconds)
}

private fun retryableExceptions(th: Throwable): Boolean {
    return th is SocketTimeoutException ||
        th is SSLException ||
        th is ConnectException ||
        th is UnknownHostException ||
        th is ProtocolException ||
        (
            th is HttpException &&
                (
                    th.code() == 500 ||
                        th.code() == 503
                    )
            )
}

suspend fun <T> withNetworkRequestRetryPolicy(
    maxRetries: Int,
    delayMultiplier: Int = 1,
    block: suspend () -> T
): T {
    // With maxRetries 3 and multiplier 1, attempts 0 to 2 wait 1, 2 and 4 seconds before a fourth,
    // final call. With maxRetries 0 the loop is skipped and block runs once.
    repeat(maxRetries) { attempt ->
        try {
            // repeat is inline, so this return leaves the whole function on the first success.
            return block()
        } catch (ex: Throwable) {
            if (retryableExceptions(ex)) {
                awaitBackoff(attempt, delayMultiplier)
            } else {
                throw ex
            }
        }
    }
    // Final attempt; its failure propagates to the caller.
    return block()
}

fun <T> Flow<T>.withNetworkRequestRetryPolicy(maxRetries: Int, delayMultiplier: Int = 1): Flow<T> {
    return this.retryWhen { cause, attempt ->
        if (attempt >= maxRetries) {
            return@retryWhen false
        } else if (retryableExceptions(cause)) {
            awaitBackoff(attempt.toInt(), delayMultiplier)
            return@retryWhen true
        } else {
            return@retryWhen false
        }
    }
}

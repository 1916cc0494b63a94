package app.json

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

object FutureUtil {
    /** A future already done with [value]. */
    fun <T> completed(value: T): Future<T> = CompletableFuture.completedFuture(value)
}

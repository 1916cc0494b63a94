/*
 * Presents a coroutine context as an AutoCloseable scope; close cancels that context's job,
 * including one borrowed from another scope.
 */
package lifecycle.closeable

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : AutoCloseable,
    CoroutineScope {
    constructor(coroutineScope: CoroutineScope) : this(coroutineScope.coroutineContext) {}

    override fun close() {
        coroutineContext.cancel()
    }
}

/*
 * Builds closeable coroutine scopes. One wraps an existing scope; the other runs on the immediate
 * main dispatcher with a SupervisorJob, so a failing child does not cancel its siblings.
 */
package lifecycle.closeable

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

fun CoroutineScope.asCloseableScope(): CloseableCoroutineScope {
    return CloseableCoroutineScope(this)
}

fun createMainCloseableScope(): CloseableCoroutineScope {
    @Suppress("TooGenericExceptionCaught")
    val context = try {
        Dispatchers.Main
            .immediate
    } catch (e: NotImplementedError) {
        EmptyCoroutineContext
    } catch (e: IllegalStateException) {
        EmptyCoroutineContext
    }
    return CloseableCoroutineScope(context + SupervisorJob())
}

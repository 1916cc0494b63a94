package app.flow

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus

/**
 * Breadcrumbs for flow helpers: the call site captured before suspending, and the scope shared
 * flows run in.
 */
object BarcodeScanner {

    /** Captures the caller's stack now, to be attached to a failure that surfaces later. */
    fun createBreadcrumbs(): Throwable = RuntimeException("breadcrumbs")

    /**
     * The scope a shared flow runs in: the given scope, with upstream failures that nobody
     * collects passed to the thread's uncaught-exception handler carrying the sharing call site.
     */
    fun wrapScope(scope: CoroutineScope): CoroutineScope {
        val breadcrumbs = createBreadcrumbs()
        return scope + CoroutineExceptionHandler { _, throwable ->
            val thread = Thread.currentThread()
            val failure = GetRemovableRestrictedProductsUseCase.attachBreadcrumbs(throwable, breadcrumbs)
            thread.uncaughtExceptionHandler?.uncaughtException(thread, failure)
        }
    }
}

object GetRemovableRestrictedProductsUseCase {

    /** Adds the breadcrumbs to the failure as a suppressed exception and returns the failure. */
    fun <T : Throwable> attachBreadcrumbs(throwable: T, breadcrumbs: Throwable): T {
        if (throwable !== breadcrumbs) throwable.addSuppressed(breadcrumbs)
        return throwable
    }
}

/*
 * Starts coroutines through kotlinx.coroutines.launch, imported as launchIn so that this object's
 * own launch does not hide it; the extension form only forwards to the form that takes the scope
 * as an argument.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch as launchIn

/**
 * One place where the app starts coroutines: CoroutineLauncher.launch(scope) { } or, with
 * CoroutineLauncher.launch imported, scope.launch { }.
 */
object CoroutineLauncher {

    /**
     * Passes every argument on unchanged, so the given scope's job becomes the parent of the new
     * coroutine.
     */
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launchIn(context, start, block)

    /**
     * Without a distinct JVM name, both launch functions would compile to the same signature and
     * clash.
     */
    @JvmName("launchInScope")
    fun CoroutineScope.launch(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job = launch(this, context, start, block)
}

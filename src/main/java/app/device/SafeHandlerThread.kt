/*
 * Adapts the SDK HandlerThread type onto an Android CallableHandlerThread. That thread starts
 * during construction, so its Callable runs right away, and quitSafely forwards to it.
 */
package app.device

import com.belritra.internal.sdk.bar.Callable
import com.belritra.internal.sdk.bar.HandlerThread

internal class SafeHandlerThread(name: String, function: Callable, priority: Int) :
    HandlerThread() {

    private val handlerThread = CallableHandlerThread(name, function, priority).apply { start() }

    override fun quitSafely() {
        try {
            handlerThread.quitSafely()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }
}

/*
 * Thread factory that gives each created SafeHandlerThread the priority fixed at construction;
 * every create call starts a new underlying thread.
 */
package app.device

import com.belritra.internal.sdk.bar.Callable
import com.belritra.internal.sdk.bar.HandlerThread
import com.belritra.internal.sdk.bar.HandlerThreadCreator

class PriorityThreadCreator(
    private val threadPriority: Int
) : HandlerThreadCreator() {

    override fun create(
        name: String,
        function: Callable
    ): HandlerThread {
        return SafeHandlerThread(name, function, threadPriority)
    }
}

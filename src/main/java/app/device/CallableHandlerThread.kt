/*
 * HandlerThread that runs the given Callable once, on its own thread, as soon as its Looper is
 * prepared.
 */
package app.device

import android.os.HandlerThread
import com.belritra.internal.sdk.bar.Callable

internal class CallableHandlerThread(
    name: String,
    private val function: Callable,
    priority: Int
) : HandlerThread(name, priority) {

    override fun onLooperPrepared() {
        super.onLooperPrepared()
        function.run()
    }
}

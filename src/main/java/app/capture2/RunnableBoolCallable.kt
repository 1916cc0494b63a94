/*
 * Adapts a Runnable to NativeBoolCallable, ignoring the boolean result it receives.
 */
package app.capture2

import com.belritra.datacapture.core.internal.sdk.common.async.NativeBoolCallable

class RunnableBoolCallable(private val runnable: Runnable) : NativeBoolCallable() {
    override fun run(result: Boolean) {
        runnable.run()
    }
}

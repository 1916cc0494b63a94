/*
 * Adapts a Callback to NativeBoolCallable, forwarding each boolean result to onResult.
 */
package app.capture2

import app.callback.Callback
import com.belritra.datacapture.core.internal.sdk.common.async.NativeBoolCallable

class CallbackBoolCallable(private val callback: Callback<in Boolean>) : NativeBoolCallable() {
	override fun run(result: Boolean) {
		callback.onResult(result)
	}
}

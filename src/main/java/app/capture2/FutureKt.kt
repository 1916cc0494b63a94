/*
 * Chains a Callback or Runnable onto a NativeWrappedFuture. A null argument skips the chaining and
 * returns null instead of the then result.
 */
package app.capture2

import app.callback.Callback
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture

inline fun NativeWrappedFuture.thenCallback(callback: Callback<in Boolean>?) = callback?.let {
	then(CallbackBoolCallable(callback))
}

inline fun NativeWrappedFuture.thenRunnable(callback: Runnable?) = callback?.let {
	then(RunnableBoolCallable(callback))
}

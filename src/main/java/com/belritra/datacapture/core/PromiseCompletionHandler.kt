/*
 * Adapts a NativeWrappedPromise into a (Boolean) -> Unit callback. Invoking it completes the
 * promise with the given flag.
 */
package com.belritra.datacapture.core

import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedPromise
import com.belritra.datacapture.core.internal.sdk.common.async.completePromise

private class PromiseCompletionHandler(private val promise: NativeWrappedPromise) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        completePromise(promise, p1)
    }
}

/*
 * Wraps a NativeWrappedPromise as a Boolean callback. Each invocation passes its flag to
 * completePromise for that promise.
 */
package com.belritra.datacapture.core

import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedPromise
import com.belritra.datacapture.core.internal.sdk.common.async.completePromise

private class PromiseResultCallback(private val promise: NativeWrappedPromise) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        completePromise(promise, p1)
    }
}

/*
 * Adapts a native wrapped promise into a Boolean callback, completing the promise with whatever
 * success flag it receives.
 */
package com.belritra.datacapture.core

import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedPromise
import com.belritra.datacapture.core.internal.sdk.common.async.complete

internal class PromiseCompletionCallback(
    private val promise: NativeWrappedPromise
) : (Boolean) -> Unit {

    override fun invoke(didSucceed: Boolean) {
        promise.complete(didSucceed)
    }
}

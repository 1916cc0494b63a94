package com.belritra.datacapture.core.internal.sdk.common.async

/**
 * Completes the engine's promise with the outcome of a platform call.
 */
fun NativeWrappedPromise.complete(didSucceed: Boolean) {
    setValue(didSucceed)
}

fun completePromise(promise: NativeWrappedPromise, didSucceed: Boolean) {
    promise.complete(didSucceed)
}

// Stands for: the barcode-capture native engine's promise of a boolean result (JNI, not
// available): the platform side sets the result once, and the engine's future learns it.
package com.belritra.datacapture.core.internal.sdk.common.async;

public final class NativeWrappedPromise {
    private final NativeWrappedFuture future = new NativeWrappedFuture();

    public void setValue(boolean value) {
        future.setResult(value);
    }

    public NativeWrappedFuture getFuture() {
        return future;
    }
}

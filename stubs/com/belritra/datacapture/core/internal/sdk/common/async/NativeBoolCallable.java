// Stands for: the barcode-capture native engine's boolean callback interface (JNI/djinni, not
// available): run with the result of an asynchronous engine call.
package com.belritra.datacapture.core.internal.sdk.common.async;

public abstract class NativeBoolCallable {
    public abstract void run(boolean result);
}

// Stands for: the barcode-capture native engine's platform-thread handle (a JNI/djinni interface of
// the library "bar", not available): a thread made for the engine, which it stops again.
package com.belritra.internal.sdk.bar;

public abstract class HandlerThread {
    public abstract void quitSafely();
}

// Stands for: the barcode-capture native engine's callable (a JNI/djinni interface of the library
// "bar", not available): a task the engine hands to a platform thread to run.
package com.belritra.internal.sdk.bar;

public abstract class Callable {
    public abstract void run();
}

// Stands for: the barcode-capture native engine's thread factory interface (JNI/djinni, library
// "bar", not available): the platform makes a named thread that runs the given task.
package com.belritra.internal.sdk.bar;

public abstract class HandlerThreadCreator {
    public abstract HandlerThread create(String name, Callable function);
}

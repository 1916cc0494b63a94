// Stands for: the barcode-capture native engine's thread-factory registry (JNI, library "bar", not
// available): keeps the creator the platform registers, which the engine uses for its threads.
package com.belritra.internal.sdk.bar;

public final class ThreadFactory {
    private static volatile HandlerThreadCreator factory;

    private ThreadFactory() {
    }

    public static void setFactory(HandlerThreadCreator creator) {
        factory = creator;
    }

    public static HandlerThreadCreator getFactory() {
        return factory;
    }
}

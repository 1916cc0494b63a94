// Stands for: the barcode-capture native engine's HTTPS interface and its registry (JNI/djinni,
// library "sdc-core", not available): the platform's HTTPS implementation, registered once, that
// the engine would hand its requests to.
package com.belritra.datacapture.core.internal.module.https;

public abstract class NativeHttps {
    private static volatile NativeHttps factory;

    public static void setFactory(NativeHttps https) {
        factory = https;
    }

    public static NativeHttps getFactory() {
        return factory;
    }
}

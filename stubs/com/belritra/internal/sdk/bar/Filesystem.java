// Stands for: the barcode-capture native engine's file-system interface and its registry
// (JNI/djinni, library "bar", not available): the platform's file access, registered once.
package com.belritra.internal.sdk.bar;

public abstract class Filesystem {
    private static volatile Filesystem instance;

    public static void setInstance(Filesystem filesystem) {
        instance = filesystem;
    }

    public static Filesystem getInstance() {
        return instance;
    }
}

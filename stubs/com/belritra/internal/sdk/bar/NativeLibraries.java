// Stands for: the barcode-capture native engine's libraries "bar" and "sdc-core" (shared objects,
// not available). Their code is the stand-in classes of stubs/, which are on the class path, so
// those two load as present; any other library name is loaded by the platform as usual.
package com.belritra.internal.sdk.bar;

public final class NativeLibraries {
    private NativeLibraries() {
    }

    public static void load(String name) {
        if ("bar".equals(name) || "sdc-core".equals(name)) {
            return;
        }
        System.loadLibrary(name);
    }
}

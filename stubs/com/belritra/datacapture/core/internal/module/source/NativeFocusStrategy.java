// Stands for: the barcode-capture engine's focus-strategy enum (JNI side of the native library
// "sdc-core", not available). Only the constants the project uses.
package com.belritra.datacapture.core.internal.module.source;

public enum NativeFocusStrategy {
    AUTO,
    FORCE_CONTINUOUS,
    FORCE_RETRIGGER,
    CONTINUOUS_UNTIL_NO_SCAN
}

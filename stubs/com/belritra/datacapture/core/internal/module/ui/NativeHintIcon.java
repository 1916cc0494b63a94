// Stands for: the icon of a hint (JNI enum of the barcode-capture native engine, not available). Only the constants the project uses.
package com.belritra.datacapture.core.internal.module.ui;

public enum NativeHintIcon {
    NONE,
    CHECK,
    EXCLAMATION_MARK
}

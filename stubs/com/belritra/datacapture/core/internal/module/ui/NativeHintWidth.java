// Stands for: the width of a hint (JNI enum of the barcode-capture native engine, not available). Only the constants the project uses.
package com.belritra.datacapture.core.internal.module.ui;

public enum NativeHintWidth {
    NORMAL,
    WIDER,
    FIT_TEXT
}

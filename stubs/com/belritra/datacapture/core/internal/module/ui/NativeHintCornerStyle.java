// Stands for: the corner style of a hint (JNI enum of the barcode-capture native engine, not available). Only the constants the project uses.
package com.belritra.datacapture.core.internal.module.ui;

public enum NativeHintCornerStyle {
    ROUNDED,
    SQUARE
}

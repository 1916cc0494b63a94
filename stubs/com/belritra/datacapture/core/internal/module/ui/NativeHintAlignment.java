// Stands for: the text alignment of a hint (JNI enum of the barcode-capture native engine, not available). Only the constants the project uses.
package com.belritra.datacapture.core.internal.module.ui;

public enum NativeHintAlignment {
    START,
    CENTER,
    END
}

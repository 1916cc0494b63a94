// Stands for: the axis a frame is mirrored about (JNI enum of the barcode-capture native engine, not available). Only the constants the project uses.
package com.belritra.datacapture.core.internal.module.common.geometry;

public enum NativeAxis {
    NONE,
    Y
}

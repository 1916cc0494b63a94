// Stands for: the keys of the capture parameters handed with a camera frame (JNI enum of the barcode-capture native engine, not available). Only the constants the project uses.
package com.belritra.datacapture.core.internal.sdk.source;

public enum NativeCameraCaptureParameterKey {
    ISO,
    EXPOSURE_TIME,
    EXPOSURE_BIAS_VALUE,
    F_NUMBER,
    LENS_FOCUSING_DISTANCE,
    FLASH_ENABLED
}

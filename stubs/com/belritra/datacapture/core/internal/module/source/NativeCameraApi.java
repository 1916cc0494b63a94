// Stands for: the barcode-capture native engine's choice of camera API (JNI enum, not available).
package com.belritra.datacapture.core.internal.module.source;

public enum NativeCameraApi {
    CAMERA1,
    CAMERA2
}

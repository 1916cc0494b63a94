// Stands for: the barcode-capture native engine's camera-settings record (JNI, not available).
package com.belritra.datacapture.core.internal.module.source;

public final class NativeCameraSettings {
}

// Stands for: the barcode-capture native engine's capture parameters handed with a camera frame
// (JNI, not available): values by key, as the platform inserts them.
package com.belritra.datacapture.core.internal.sdk.source;

import java.util.EnumMap;

public final class NativeCameraCaptureParameters {
    private final EnumMap<NativeCameraCaptureParameterKey, Object> values = new EnumMap<>(NativeCameraCaptureParameterKey.class);

    public static NativeCameraCaptureParameters create() {
        return new NativeCameraCaptureParameters();
    }

    public void insertFloat(NativeCameraCaptureParameterKey key, float value) {
        values.put(key, value);
    }

    public void insertBool(NativeCameraCaptureParameterKey key, boolean value) {
        values.put(key, value);
    }
}

// Stands for: the barcode-capture native engine's inertial-measurement record (JNI, not
// available). Holds the three axis values and the timestamp it is given.
package com.belritra.datacapture.core.internal.sdk.capture;

public final class NativeInertialMeasurementAndroid {
    private final float x;
    private final float y;
    private final float z;
    private final long timestamp;

    public NativeInertialMeasurementAndroid(float x, float y, float z, long timestamp) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.timestamp = timestamp;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    public long getTimestamp() {
        return timestamp;
    }
}

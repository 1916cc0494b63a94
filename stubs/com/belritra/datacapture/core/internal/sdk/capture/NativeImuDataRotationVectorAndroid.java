// Stands for: the barcode-capture native engine's rotation-vector record (JNI, not available).
// Holds the quaternion (w, x, y, z) and the timestamp it is given.
package com.belritra.datacapture.core.internal.sdk.capture;

public final class NativeImuDataRotationVectorAndroid {
    private final float w;
    private final float x;
    private final float y;
    private final float z;
    private final long timestamp;

    public NativeImuDataRotationVectorAndroid(float w, float x, float y, float z, long timestamp) {
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.timestamp = timestamp;
    }

    public float getW() {
        return w;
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

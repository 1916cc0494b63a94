// Stands for: the kind of an inertial measurement (JNI enum of the barcode-capture native engine, not available). Only the constants the project uses.
package com.belritra.datacapture.core.internal.sdk.capture;

public enum NativeInertialMeasurementType {
    ACCELEROMETER,
    GYROSCOPE,
    GRAVITY
}

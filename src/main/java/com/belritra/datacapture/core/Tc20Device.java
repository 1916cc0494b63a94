/*
 * Singleton device quirk for the model string "tc20" that always reports needing the camera
 * workaround. Its constructor is private, so INSTANCE is the only object.
 */
package com.belritra.datacapture.core;

public final class Tc20Device extends DeviceQuirk {

    public static final Tc20Device INSTANCE = new Tc20Device();
    private static final String MODEL = "tc20";
    private static final boolean NEEDS_CAMERA_WORKAROUND = true;

    private Tc20Device() {
    }

    @Override
    public final String getModel() {
        return MODEL;
    }

    @Override
    public final boolean needsCameraWorkaround() {
        return NEEDS_CAMERA_WORKAROUND;
    }
}

/*
 * Singleton device quirk for the model string "s31" that always reports needing the camera
 * workaround. Its constructor is private, so INSTANCE is the only object.
 */
package com.belritra.datacapture.core;

public final class S31Device extends DeviceQuirk {

    public static final S31Device INSTANCE = new S31Device();
    private static final String MODEL = "s31";
    private static final boolean NEEDS_CAMERA_WORKAROUND = true;

    private S31Device() {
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

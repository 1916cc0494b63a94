/*
 * Singleton device quirk for the model string "kc-s701" that always reports needing the camera
 * workaround. Both answers are constants.
 */
package com.belritra.datacapture.core;

public final class KcS701Device extends DeviceQuirk {

    /**
     * Only instance, since the constructor is private.
     */
    public static final KcS701Device INSTANCE = new KcS701Device();
    private static final String MODEL = "kc-s701";
    private static final boolean NEEDS_CAMERA_WORKAROUND = true;

    private KcS701Device() {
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

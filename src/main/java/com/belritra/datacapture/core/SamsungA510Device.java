/*
 * Singleton device quirk that always reports needing the camera workaround for the model pattern
 * below.
 */
package com.belritra.datacapture.core;

public final class SamsungA510Device extends DeviceQuirk {

    public static final SamsungA510Device INSTANCE = new SamsungA510Device();
    /**
     * As a regular expression, the ".*" suffix also matches the bare "sm-a510", and the
     * parentheses form a capturing group.
     */
    private static final String MODEL = "(sm-a510).*";
    private static final boolean NEEDS_CAMERA_WORKAROUND = true;

    private SamsungA510Device() {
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

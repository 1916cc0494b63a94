/*
 * Singleton device quirk that always reports needing the camera workaround for the model pattern
 * below.
 */
package com.belritra.datacapture.core;

public final class SamsungA20Device extends DeviceQuirk {

    public static final SamsungA20Device INSTANCE = new SamsungA20Device();
    /**
     * Ends in ".+", which as a regular expression requires at least one character after "sm-a20".
     */
    private static final String MODEL = "sm-a20.+";
    private static final boolean NEEDS_CAMERA_WORKAROUND = true;

    private SamsungA20Device() {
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

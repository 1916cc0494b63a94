/*
 * Singleton device quirk that always reports needing the camera workaround for the model pattern
 * below.
 */
package com.belritra.datacapture.core;

public final class SamsungT54Device extends DeviceQuirk {

    public static final SamsungT54Device INSTANCE = new SamsungT54Device();
    /**
     * Ends in ".+", which as a regular expression requires at least one character after "sm-t54".
     */
    private static final String MODEL = "sm-t54.+";
    private static final boolean NEEDS_CAMERA_WORKAROUND = true;

    private SamsungT54Device() {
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

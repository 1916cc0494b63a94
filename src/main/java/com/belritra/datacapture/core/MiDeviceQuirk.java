/*
 * Singleton device quirk whose pattern has three |-separated alternatives with no wildcards, one
 * in lower case and two in upper case. It reports isAltEnabled as true.
 */
package com.belritra.datacapture.core;

public final class MiDeviceQuirk extends DeviceQuirk {

    public static final MiDeviceQuirk INSTANCE;
    private static final String PATTERN = "mi a3|M1906F9SH|M1906F9SI";
    private static final boolean ENABLED = true;

    static {
        // The constructor is private, so INSTANCE is the only object of this class.
        MiDeviceQuirk instance = new MiDeviceQuirk();
        INSTANCE = instance;
    }

    private MiDeviceQuirk() {
    }

    @Override
    public final String getPattern() {
        return PATTERN;
    }

    @Override
    public final boolean isAltEnabled() {
        return ENABLED;
    }
}

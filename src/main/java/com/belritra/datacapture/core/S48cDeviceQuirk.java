/*
 * Singleton device quirk. It supplies the plain, wildcard-free pattern string below and reports
 * isAltEnabled as true through ENABLED.
 */
package com.belritra.datacapture.core;

public final class S48cDeviceQuirk extends DeviceQuirk {

    public static final S48cDeviceQuirk INSTANCE;
    private static final String PATTERN = "s48c";
    private static final boolean ENABLED = true;

    static {
        // The constructor is private, so INSTANCE is the only object of this class.
        S48cDeviceQuirk instance = new S48cDeviceQuirk();
        INSTANCE = instance;
    }

    private S48cDeviceQuirk() {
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

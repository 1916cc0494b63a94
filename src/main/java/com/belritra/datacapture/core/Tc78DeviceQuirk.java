/*
 * Singleton device quirk matched by an upper-case stem followed by any suffix. It reports
 * isEnabled as true and inherits everything else from DeviceQuirk.
 */
package com.belritra.datacapture.core;

public final class Tc78DeviceQuirk extends DeviceQuirk {

    public static final Tc78DeviceQuirk INSTANCE;
    private static final String PATTERN = "TC78.*";

    static {
        Tc78DeviceQuirk instance = new Tc78DeviceQuirk();
        INSTANCE = instance;
    }

    private Tc78DeviceQuirk() {
    }

    @Override
    public final String getPattern() {
        return PATTERN;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}

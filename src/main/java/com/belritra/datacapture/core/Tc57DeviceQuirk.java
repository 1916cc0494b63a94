/*
 * Singleton device quirk matched by an upper-case stem followed by any suffix. It reports
 * isEnabled as true and inherits everything else from DeviceQuirk.
 */
package com.belritra.datacapture.core;

public final class Tc57DeviceQuirk extends DeviceQuirk {

    public static final Tc57DeviceQuirk INSTANCE;
    private static final String PATTERN = "TC57.*";

    static {
        Tc57DeviceQuirk instance = new Tc57DeviceQuirk();
        INSTANCE = instance;
    }

    private Tc57DeviceQuirk() {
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

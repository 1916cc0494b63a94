/*
 * Singleton device quirk whose pattern is a group of two alternatives with no wildcards. It
 * reports isAltEnabled as true through ENABLED.
 */
package com.belritra.datacapture.core;

public final class Xp6700Quirk extends DeviceQuirk {

    public static final Xp6700Quirk INSTANCE;
    private static final String PATTERN = "(xp6700|ex-handy 209)";
    private static final boolean ENABLED = true;

    static {
        Xp6700Quirk instance = new Xp6700Quirk();
        INSTANCE = instance;
    }

    private Xp6700Quirk() {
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

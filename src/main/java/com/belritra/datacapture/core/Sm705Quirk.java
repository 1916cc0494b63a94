/*
 * Singleton device quirk that reports isAltEnabled as true.
 */
package com.belritra.datacapture.core;

public final class Sm705Quirk extends DeviceQuirk {

    public static final Sm705Quirk INSTANCE;
    /**
     * .+ requires at least one character after the stem, so the bare stem on its own does not
     * match.
     */
    private static final String PATTERN = "sm-a705.+";
    private static final boolean ENABLED = true;

    static {
        Sm705Quirk instance = new Sm705Quirk();
        INSTANCE = instance;
    }

    private Sm705Quirk() {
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

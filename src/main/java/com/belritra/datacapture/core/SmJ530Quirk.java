/*
 * Singleton device quirk that reports isAltEnabled as true through ENABLED.
 */
package com.belritra.datacapture.core;

public final class SmJ530Quirk extends DeviceQuirk {

    public static final SmJ530Quirk INSTANCE;
    /**
     * .+ requires at least one character after the stem, so the bare stem on its own does not
     * match.
     */
    private static final String PATTERN = "sm-j530.+";
    private static final boolean ENABLED = true;

    static {
        SmJ530Quirk instance = new SmJ530Quirk();
        INSTANCE = instance;
    }

    private SmJ530Quirk() {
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

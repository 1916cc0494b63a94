/*
 * Singleton device quirk that reports isCompatible as true. Its pattern has two alternatives, the
 * first allowing an optional /ds suffix.
 */
package com.belritra.datacapture.core;

public final class SmG525Quirk extends DeviceQuirk {

    public static final SmG525Quirk INSTANCE;
    private static final String PATTERN = "sm-g525f(/ds)?|sm-g525n";

    static {
        SmG525Quirk instance = new SmG525Quirk();
        INSTANCE = instance;
    }

    private SmG525Quirk() {
    }

    @Override
    public final String getPattern() {
        return PATTERN;
    }

    @Override
    public final boolean isCompatible() {
        return true;
    }
}

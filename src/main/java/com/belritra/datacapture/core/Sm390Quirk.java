/*
 * Singleton device quirk whose regular expression matches either of two stems followed by any
 * suffix. It reports isCompatible, isEnabled and isAltEnabled as true.
 */
package com.belritra.datacapture.core;

public final class Sm390Quirk extends DeviceQuirk {

    public static final Sm390Quirk INSTANCE;
    private static final String PATTERN = "(sm-g390|sm-g398).*";
    private static final boolean ENABLED = true;
    private static final boolean ALT_ENABLED = true;

    static {
        // The constructor is private, so INSTANCE is the only object of this class.
        Sm390Quirk instance = new Sm390Quirk();
        INSTANCE = instance;
    }

    private Sm390Quirk() {
    }

    @Override
    public final String getPattern() {
        return PATTERN;
    }

    @Override
    public final boolean isCompatible() {
        return true;
    }

    @Override
    public final boolean isAltEnabled() {
        return ALT_ENABLED;
    }

    @Override
    public final boolean isEnabled() {
        return ENABLED;
    }
}

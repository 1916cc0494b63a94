/*
 * Singleton device quirk. It supplies the plain, wildcard-free pattern string below and reports
 * isBlocked as false; everything else is inherited from DeviceQuirk.
 */
package com.belritra.datacapture.core;

public final class Bz03Quirk extends DeviceQuirk {

    public static final Bz03Quirk INSTANCE;
    private static final String PATTERN = "bz03";

    static {
        // The constructor is private, so INSTANCE is the only object of this class.
        Bz03Quirk instance = new Bz03Quirk();
        INSTANCE = instance;
    }

    private Bz03Quirk() {
    }

    @Override
    public final String getPattern() {
        return PATTERN;
    }

    @Override
    public final boolean isBlocked() {
        return false;
    }
}

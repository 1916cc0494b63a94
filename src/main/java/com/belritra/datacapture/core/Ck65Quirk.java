/*
 * Singleton device quirk. It supplies the plain, wildcard-free pattern string below and reports
 * isBlocked as false; everything else is inherited from DeviceQuirk.
 */
package com.belritra.datacapture.core;

public final class Ck65Quirk extends DeviceQuirk {

    public static final Ck65Quirk INSTANCE;
    private static final String PATTERN = "ck65";

    static {
        // The constructor is private, so INSTANCE is the only object of this class.
        Ck65Quirk instance = new Ck65Quirk();
        INSTANCE = instance;
    }

    private Ck65Quirk() {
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

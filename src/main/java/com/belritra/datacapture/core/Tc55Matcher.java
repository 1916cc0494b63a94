/*
 * Singleton device quirk marked enabled whose pattern is the plain literal tc55, without wildcards
 * or anchors.
 */
package com.belritra.datacapture.core;

public final class Tc55Matcher extends DeviceQuirk {

    public static final Tc55Matcher INSTANCE =
        new Tc55Matcher();

    private Tc55Matcher() {
    }

    @Override
    public final String getPattern() {
        return pattern;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }


    private static final String pattern =
        "tc55";

    private static final boolean enabled = true;
}

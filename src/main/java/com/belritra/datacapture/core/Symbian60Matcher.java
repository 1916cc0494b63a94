/*
 * Singleton device quirk marked enabled with the three-character literal pattern s60; the private
 * constructor leaves INSTANCE as its only object.
 */
package com.belritra.datacapture.core;

public final class Symbian60Matcher extends DeviceQuirk {

    public static final Symbian60Matcher INSTANCE =
        new Symbian60Matcher();

    private Symbian60Matcher() {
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
        "s60";

    private static final boolean enabled = true;
}

/*
 * Singleton device quirk that reports the literal pattern core-x3 and enabled as true; the private
 * constructor leaves INSTANCE as its only object.
 */
package com.belritra.datacapture.core;

public final class CoreX3Matcher extends DeviceQuirk {

    public static final CoreX3Matcher INSTANCE =
        new CoreX3Matcher();

    private CoreX3Matcher() {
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
        "core-x3";

    private static final boolean enabled = true;
}

/*
 * Singleton device quirk marked enabled; its pattern is the prefix sm-t395 followed by any
 * characters, including none.
 */
package com.belritra.datacapture.core;

public final class SamsungT395Matcher extends DeviceQuirk {

    public static final SamsungT395Matcher INSTANCE =
        new SamsungT395Matcher();

    private SamsungT395Matcher() {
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
        "sm-t395.*";

    private static final boolean enabled = true;
}

/*
 * Singleton device quirk marked enabled; its pattern needs at least one character after sm-j337,
 * because .+ rejects the bare prefix.
 */
package com.belritra.datacapture.core;

public final class SamsungJ337Matcher extends DeviceQuirk {

    public static final SamsungJ337Matcher INSTANCE =
        new SamsungJ337Matcher();

    private SamsungJ337Matcher() {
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
        "sm-j337.+";

    private static final boolean enabled = true;
}

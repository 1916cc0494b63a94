/*
 * Singleton device quirk marked enabled; its pattern accepts e6820 or e6810, each optionally
 * preceded by the prefix in the first non-capturing group.
 */
package com.belritra.datacapture.core;

public final class KyoceraE6800Matcher extends DeviceQuirk {

    public static final KyoceraE6800Matcher INSTANCE =
        new KyoceraE6800Matcher();

    private KyoceraE6800Matcher() {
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
        "(?:kyocera-)?(?:e6820|e6810)";

    private static final boolean enabled = true;
}

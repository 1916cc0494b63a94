/*
 * Singleton device quirk marked enabled; its pattern has two alternatives: ane- followed by at
 * least one more character, or the literal hwv32.
 */
package com.belritra.datacapture.core;

public final class AneHuaweiMatcher extends DeviceQuirk {

    public static final AneHuaweiMatcher INSTANCE =
        new AneHuaweiMatcher();

    private AneHuaweiMatcher() {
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
        "(?:(?:ane-).+)|(?:hwv32)";

    private static final boolean enabled = true;
}

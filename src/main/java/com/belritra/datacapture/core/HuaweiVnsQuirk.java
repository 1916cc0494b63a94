/*
 * Singleton device quirk matched by a regular expression: an optional leading word, a fixed stem,
 * then at least one more character. It reports isAltEnabled as true through ENABLED.
 */
package com.belritra.datacapture.core;

public final class HuaweiVnsQuirk extends DeviceQuirk {

    public static final HuaweiVnsQuirk INSTANCE;
    private static final String PATTERN = "(?:huawei )?(?:vns-l).+";
    private static final boolean ENABLED = true;

    static {
        HuaweiVnsQuirk instance = new HuaweiVnsQuirk();
        INSTANCE = instance;
    }

    private HuaweiVnsQuirk() {
    }

    @Override
    public final String getPattern() {
        return PATTERN;
    }

    @Override
    public final boolean isAltEnabled() {
        return ENABLED;
    }
}

/*
 * Singleton device quirk reporting itself unsupported for models matching TC15 followed by any
 * characters, case as written.
 */
package com.belritra.datacapture.core;

public final class ZebraTc15Matcher extends DeviceQuirk {

    public static final ZebraTc15Matcher INSTANCE =
        new ZebraTc15Matcher();

    private ZebraTc15Matcher() {
    }

    @Override
    public final String getPattern() {
        return pattern;
    }

    @Override
    public final boolean isSupported() {
        return false;
    }


    private static final String pattern =
        "TC15.*";
}

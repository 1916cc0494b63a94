/*
 * Singleton device quirk marked preferred for models matching TC73 followed by any characters,
 * including none.
 */
package com.belritra.datacapture.core;

public final class ZebraTc73Matcher extends DeviceQuirk {

    public static final ZebraTc73Matcher INSTANCE =
        new ZebraTc73Matcher();

    private ZebraTc73Matcher() {
    }

    @Override
    public final String getPattern() {
        return pattern;
    }

    @Override
    public final boolean isPreferred() {
        return true;
    }


    private static final String pattern =
        "TC73.*";
}

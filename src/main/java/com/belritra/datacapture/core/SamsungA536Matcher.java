/*
 * Singleton device quirk marked preferred, with minimum version 9000000 and an anchored model
 * pattern.
 */
package com.belritra.datacapture.core;

public final class SamsungA536Matcher extends DeviceQuirk {

    public static final SamsungA536Matcher INSTANCE =
        new SamsungA536Matcher();

    private SamsungA536Matcher() {
    }

    @Override
    public final String getPattern() {
        return pattern;
    }

    @Override
    public final boolean isPreferred() {
        return preferred;
    }

    @Override
    public final int getMinVersion() {
        return minVersion;
    }


    /**
     * Accepts SM-A536 with one suffix from B, U, U1, 0, E, V, W or N plus an optional /DS, or
     * SM-S536DL; for example SM-A536U1/DS matches.
     */
    private static final String pattern =
        "^SM-((A536(B|U1?|0|E|V|W|N)(\\/DS)?)|(S536DL))$";

    private static final boolean preferred = true;

    private static final int minVersion = 9000000;
}

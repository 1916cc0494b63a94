/*
 * Singleton ExtendedDeviceQuirk whose pattern accepts names starting with sm-g960 or sm-g965;
 * everything else is inherited.
 */
package com.belritra.datacapture.core;

public final class SamsungG960Matcher extends ExtendedDeviceQuirk {

    public static final SamsungG960Matcher INSTANCE =
        new SamsungG960Matcher();

    private SamsungG960Matcher() {
    }

    @Override
    public final String getPattern() {
        return pattern;
    }


    private static final String pattern =
        "sm-g960.*|sm-g965.*";
}

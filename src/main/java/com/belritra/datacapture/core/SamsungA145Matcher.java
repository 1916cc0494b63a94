/*
 * Singleton device quirk marked preferred; its pattern is the prefix sm-a145 followed by any run
 * of characters, including none.
 */
package com.belritra.datacapture.core;

public final class SamsungA145Matcher extends DeviceQuirk {

    public static final SamsungA145Matcher INSTANCE =
        new SamsungA145Matcher();

    private SamsungA145Matcher() {
    }

    @Override
    public final String getPattern() {
        return pattern;
    }

    @Override
    public final boolean isPreferred() {
        return preferred;
    }


    private static final String pattern =
        "sm-a145.*";

    private static final boolean preferred = true;
}

/*
 * Singleton device quirk marked preferred; its pattern is a plain literal containing a space, with
 * no wildcards, kept in the capitalisation shown.
 */
package com.belritra.datacapture.core;

public final class Pixel7Matcher extends DeviceQuirk {

    public static final Pixel7Matcher INSTANCE =
        new Pixel7Matcher();

    private Pixel7Matcher() {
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
        "Pixel 7";

    private static final boolean preferred = true;
}

/*
 * Singleton ExtendedDeviceQuirk that overrides only getModelPattern, returning its pattern string,
 * and inherits every other behavior.
 */
package com.belritra.datacapture.core;

public final class SamsungG95xQuirk extends ExtendedDeviceQuirk {

    public static final SamsungG95xQuirk INSTANCE = new SamsungG95xQuirk();

    private SamsungG95xQuirk() {}

    private static final String MODEL_PATTERN = "sm-g950.*|sm-g892.*";

    @Override
    public String getModelPattern() {
        return MODEL_PATTERN;
    }

}

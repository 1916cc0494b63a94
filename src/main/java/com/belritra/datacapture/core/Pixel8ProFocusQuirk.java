/*
 * Singleton device quirk matched by a fixed, mixed-case pattern that contains spaces. It overrides
 * only the focus strategy, selecting FORCE_CONTINUOUS, and inherits every other setting from
 * DeviceQuirk.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy;

public final class Pixel8ProFocusQuirk extends DeviceQuirk {

    public static final Pixel8ProFocusQuirk INSTANCE;
    private static final String PATTERN = "Pixel 8 Pro";

    static {
        Pixel8ProFocusQuirk instance = new Pixel8ProFocusQuirk();
        INSTANCE = instance;
    }

    private Pixel8ProFocusQuirk() {
    }

    @Override
    public final String getPattern() {
        return PATTERN;
    }

    @Override
    public final NativeFocusStrategy getFocusStrategy() {
        return NativeFocusStrategy.FORCE_CONTINUOUS;
    }
}

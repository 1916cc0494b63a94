/*
 * Singleton focus quirk that reports isCompatible and isEnabled as true and selects the AUTO focus
 * strategy.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy;

public final class SmA525FocusQuirk extends DeviceQuirk {
    public static final SmA525FocusQuirk INSTANCE;
    /**
     * Several alternatives allow an optional /ds suffix and the last allows an optional trailing
     * 1; no alternative has a wildcard tail.
     */
    private static final String PATTERN = "sm-a525f(/ds)?|sm-a525m(/ds)?|sm-a526b(/ds)?|sm-a5260|sm-a526w|sm-a526u1?";
    private static final boolean ENABLED = true;

    static {
        // The constructor is private, so INSTANCE is the only object of this class.
        SmA525FocusQuirk instance = new SmA525FocusQuirk();
        INSTANCE = instance;
    }

    private SmA525FocusQuirk() {
    }

    @Override
    public final String getPattern() {
        return PATTERN;
    }

    @Override
    public final boolean isCompatible() {
        return true;
    }

    @Override
    public final boolean isEnabled() {
        return ENABLED;
    }

    @Override
    public final NativeFocusStrategy getFocusStrategy() {
        return NativeFocusStrategy.AUTO;
    }
}

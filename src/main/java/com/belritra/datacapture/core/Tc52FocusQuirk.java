/*
 * Singleton focus quirk matched by an upper-case stem followed by any suffix. It reports isEnabled
 * and isAltEnabled as true and selects the FORCE_RETRIGGER focus strategy.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy;

public final class Tc52FocusQuirk extends DeviceQuirk {

    public static final Tc52FocusQuirk INSTANCE;
    private static final String PATTERN = "TC52.*";
    private static final boolean ENABLED = true;
    private static final boolean ALT_ENABLED = true;
    static {
        // The constructor is private, so INSTANCE is the only object of this class.
        Tc52FocusQuirk instance = new Tc52FocusQuirk();
        INSTANCE = instance;
    }

    private Tc52FocusQuirk() {
    }

    @Override
    public final String getPattern() {
        return PATTERN;
    }

    @Override
    public final boolean isAltEnabled() {
        return ALT_ENABLED;
    }

    @Override
    public final boolean isEnabled() {
        return ENABLED;
    }

    @Override
    public final NativeFocusStrategy getFocusStrategy() {
        return NativeFocusStrategy.FORCE_RETRIGGER;
    }
}

/*
 * Singleton focus quirk covering five model alternatives in one regular expression. It reports
 * isEnabled as true and selects the CONTINUOUS_UNTIL_NO_SCAN focus strategy.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy;

public final class MultiModelFocusQuirk extends FocusQuirk {

    public static final MultiModelFocusQuirk INSTANCE;
    /**
     * Two alternatives end in .* and accept any suffix after their stem; the other three have no
     * wildcard tail.
     */
    private static final String PATTERN = "sm-g991.*|sc-51b|scg09|sm-g998.*|sc-52b";

    static {
        MultiModelFocusQuirk instance = new MultiModelFocusQuirk();
        INSTANCE = instance;
    }

    private MultiModelFocusQuirk() {
    }

    @Override
    public final String getPattern() {
        return PATTERN;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final NativeFocusStrategy getFocusStrategy() {
        return NativeFocusStrategy.CONTINUOUS_UNTIL_NO_SCAN;
    }
}

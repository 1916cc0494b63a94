package com.belritra.datacapture.core;

import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy;

public final class MultiModelFocusQuirkB extends FocusQuirk {

    public static final MultiModelFocusQuirkB INSTANCE;
    /**
     * Alternatives are separated by '|'. Each has a wildcard, so it covers every suffixed variant
     * of its model family.
     */
    private static final String PATTERN = "sm-s901.*|sm-s906.*|sm-s908.*";

    static {
        MultiModelFocusQuirkB instance = new MultiModelFocusQuirkB();
        INSTANCE = instance;
    }

    private MultiModelFocusQuirkB() {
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
        // Supplies the focus strategy reported for every model in PATTERN.
        return NativeFocusStrategy.CONTINUOUS_UNTIL_NO_SCAN;
    }
}

package com.nortavo.neighborfavor.runner.feature.cancel;

public final class CancelFeatureFlags {
    /**
     * Always returns true; the view model keyed by this class has no runtime switch.
     */
    public static boolean isEnabled() {
        return true;
    }
}

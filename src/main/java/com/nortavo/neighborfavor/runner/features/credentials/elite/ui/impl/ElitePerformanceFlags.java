package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl;

public final class ElitePerformanceFlags {
    /**
     * Always returns true; the view model keyed by this class has no runtime switch.
     */
    public static boolean isEnabled() {
        return true;
    }
}

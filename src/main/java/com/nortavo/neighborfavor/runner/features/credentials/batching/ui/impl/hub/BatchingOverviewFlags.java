package com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub;

public final class BatchingOverviewFlags {
    /**
     * Always returns true; the view model keyed by this class has no runtime switch.
     */
    public static boolean isEnabled() {
        return true;
    }
}

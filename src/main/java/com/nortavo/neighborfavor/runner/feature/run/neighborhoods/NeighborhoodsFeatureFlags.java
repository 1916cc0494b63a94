package com.nortavo.neighborfavor.runner.feature.run.neighborhoods;

/** Flag for the neighborhood feature. */
public final class NeighborhoodsFeatureFlags {
    /** Whether the neighborhood feature is enabled. */
    public static boolean isEnabled() {
        // Always true, so every caller takes the enabled path.
        return true;
    }
}

package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood;

/** Flag for the bonus neighborhood feature. */
public final class BonusNeighborhoodFeatureFlags {
    /** Whether the bonus neighborhood feature is enabled. */
    public static boolean isEnabled() {
        // Always true, so every caller takes the enabled path.
        return true;
    }
}

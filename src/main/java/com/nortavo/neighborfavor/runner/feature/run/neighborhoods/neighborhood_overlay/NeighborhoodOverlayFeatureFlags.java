package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay;

/**
 * Flag for the neighborhood overlay feature.
 */
public final class NeighborhoodOverlayFeatureFlags {
    /**
     * Whether the neighborhood overlay feature is enabled.
     */

    public static boolean isEnabled() {
        // Always true, so every caller takes the enabled path.
        return true;
    }
}

package com.nortavo.neighborfavor.runner.feature.run;

/**
 * Feature toggle; currently always enabled.
 */
public final class RunFeatures {
    /**
     * Callers that branch on this never take the disabled path.
     */
    public static boolean isEnabled() {
        return true;
    }
}

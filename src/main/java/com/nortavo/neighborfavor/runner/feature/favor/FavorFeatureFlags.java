/*
 * Feature switch for favors whose isEnabled check always returns true.
 */
package com.nortavo.neighborfavor.runner.feature.favor;

public final class FavorFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}

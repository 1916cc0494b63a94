/*
 * Feature switch for the favor models; isEnabled always returns true.
 */
package com.nortavo.neighborfavor.runner.feature.favor.models;

public final class ModelFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}

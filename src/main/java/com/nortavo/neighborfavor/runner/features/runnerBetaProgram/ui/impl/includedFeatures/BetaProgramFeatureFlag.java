/*
 * Reports the beta program feature as on: isEnabled returns true on every call, with no condition
 * checked.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures;

public final class BetaProgramFeatureFlag {
    public static boolean isEnabled() {
        return true;
    }
}

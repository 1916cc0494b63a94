/*
 * Feature switch for runner cards; isEnabled returns true on every call.
 */
package com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement;

public final class RunnerCardFeatureFlag {
    public static boolean isEnabled() {
        return true;
    }
}

/*
 * Feature switch for card management; isEnabled returns true on every call.
 */
package com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement;

public final class CardManagementFeatureFlag {
    public static boolean isEnabled() {
        return true;
    }
}

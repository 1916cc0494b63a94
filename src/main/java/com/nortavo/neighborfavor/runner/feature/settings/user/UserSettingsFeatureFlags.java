/*
 * Reports the user settings feature as on, since isEnabled returns true unconditionally.
 */
package com.nortavo.neighborfavor.runner.feature.settings.user;

public final class UserSettingsFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}

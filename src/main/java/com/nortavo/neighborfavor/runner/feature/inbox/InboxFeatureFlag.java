/*
 * Reports the inbox feature as enabled: isEnabled returns true unconditionally.
 */
package com.nortavo.neighborfavor.runner.feature.inbox;

public final class InboxFeatureFlag {

    public static boolean isEnabled() {
        return true;
    }
}

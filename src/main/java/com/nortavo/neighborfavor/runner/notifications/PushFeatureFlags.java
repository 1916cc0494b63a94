/*
 * Push feature flag; isEnabled() is hard-wired to return true.
 */
package com.nortavo.neighborfavor.runner.notifications;

public final class PushFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}

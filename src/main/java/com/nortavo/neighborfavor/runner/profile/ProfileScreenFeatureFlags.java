/*
 * Profile-screen feature flag; isEnabled() is hard-wired to return true.
 */
package com.nortavo.neighborfavor.runner.profile;

public final class ProfileScreenFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}

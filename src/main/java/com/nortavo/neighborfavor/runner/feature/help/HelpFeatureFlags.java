/*
 * Feature switch for help screens; isEnabled always returns true.
 */
package com.nortavo.neighborfavor.runner.feature.help;

public final class HelpFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}

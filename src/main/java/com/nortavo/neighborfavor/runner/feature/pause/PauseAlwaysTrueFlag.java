/*
 * isEnabled returns the constant true on every call.
 */
package com.nortavo.neighborfavor.runner.feature.pause;

public final class PauseAlwaysTrueFlag {

    public static boolean isEnabled() {
        return true;
    }
}

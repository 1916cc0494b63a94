/*
 * isEnabled returns the constant true on every call.
 */
package com.nortavo.neighborfavor.runner.feature.login;

public final class LoginAlwaysTrueFlag {

    public static boolean isEnabled() {
        return true;
    }
}

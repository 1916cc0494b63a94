/*
 * Feature check whose isEnabled returns a constant true every time.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models;

public final class AuthFeatureToggleC {
    public static boolean isEnabled() {
        return true;
    }
}

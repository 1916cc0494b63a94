package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models;

public final class ResetPasswordFeatureToggle {
    /**
     * Always returns true; the view model keyed by this class has no runtime switch.
     */
    public static boolean isEnabled() {
        return true;
    }
}

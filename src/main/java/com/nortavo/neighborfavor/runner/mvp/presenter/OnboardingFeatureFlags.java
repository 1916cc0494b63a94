package com.nortavo.neighborfavor.runner.mvp.presenter;

public final class OnboardingFeatureFlags {
    /**
     * Always returns true; the view model keyed by this class has no runtime switch.
     */
    public static boolean isEnabled() {
        return true;
    }
}

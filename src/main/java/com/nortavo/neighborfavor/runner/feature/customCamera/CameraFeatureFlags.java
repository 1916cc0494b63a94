package com.nortavo.neighborfavor.runner.feature.customCamera;

public final class CameraFeatureFlags {
    /**
     * Always returns true; the view model keyed by this class has no runtime switch.
     */
    public static boolean isEnabled() {
        return true;
    }
}

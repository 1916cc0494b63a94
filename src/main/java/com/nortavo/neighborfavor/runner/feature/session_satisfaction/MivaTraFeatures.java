package com.nortavo.neighborfavor.runner.feature.session_satisfaction;

public final class MivaTraFeatures {
    /**
     * Feature flag for the session satisfaction screen; always enabled.
     */
    public static boolean isEnabled() {
        // A constant result; no stored or remote setting is read.
        return true;
    }
}

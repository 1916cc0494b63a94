/*
 * isEnabled always returns true, without reading any state or configuration.
 */
package com.nortavo.neighborfavor.runner.mvp.presenter;

public final class FeatureToggle {

    public static boolean isEnabled() {
        return true;
    }
}

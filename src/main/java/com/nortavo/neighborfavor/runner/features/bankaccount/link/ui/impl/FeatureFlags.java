/*
 * Reports the feature as enabled; isEnabled unconditionally returns true.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl;

public final class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}

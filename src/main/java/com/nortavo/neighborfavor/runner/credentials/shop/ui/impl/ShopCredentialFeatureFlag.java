package com.nortavo.neighborfavor.runner.credentials.shop.ui.impl;

public final class ShopCredentialFeatureFlag {
    /**
     * Reports the shop credential feature as enabled; isEnabled always returns true.
     */
    public static boolean isEnabled() {
        return true;
    }
}

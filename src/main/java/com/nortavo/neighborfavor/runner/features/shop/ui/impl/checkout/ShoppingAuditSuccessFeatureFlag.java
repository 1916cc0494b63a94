package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout;

public final class ShoppingAuditSuccessFeatureFlag {
    /**
     * Always returns true; the view model keyed by this class has no runtime switch.
     */
    public static boolean isEnabled() {
        return true;
    }
}

/*
 * Reports this audit flag as on: isEnabled returns true on every call.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout;

public final class ShoppingAuditFeatureFlagC {
    public static boolean isEnabled() {
        return true;
    }
}

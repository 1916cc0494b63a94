/*
 * Declares the injection method the success fragment's base class calls once on attach.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout;

public interface ShoppingAuditSuccessFragmentComponent {
    void injectShoppingAuditSuccessFragment(ShoppingAuditSuccessFragment shoppingAuditSuccessFragment);
}

/*
 * Declares the single method the restricted-items base fragment uses to inject the concrete
 * fragment.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout;

public interface ShoppingAuditRestrictedItemsFragmentComponent {
    void injectShoppingAuditRestrictedItemsFragment(ShoppingAuditRestrictedItemsFragment shoppingAuditRestrictedItemsFragment);
}

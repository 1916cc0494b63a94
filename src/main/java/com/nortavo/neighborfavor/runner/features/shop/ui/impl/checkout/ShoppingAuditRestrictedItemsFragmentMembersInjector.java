/*
 * Static setters that put an AnalyticsTracker and a CommonActivityNavigator straight into
 * ShoppingAuditRestrictedItemsFragment's fields, so those fields must be reachable from this
 * package. Nothing is checked, so a null argument is stored as is.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout;

import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker;

import javax.inject.Provider;
import navigation.CommonActivityNavigator;

public final class ShoppingAuditRestrictedItemsFragmentMembersInjector {
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<CommonActivityNavigator> commonActivityNavigatorProvider;

    public static void injectAnalyticsTracker(ShoppingAuditRestrictedItemsFragment shoppingAuditRestrictedItemsFragment, AnalyticsTracker analyticsTracker) {
        shoppingAuditRestrictedItemsFragment.analyticsTracker = analyticsTracker;
    }

    /**
     * Calling again swaps out any navigator assigned earlier on the same fragment.
     */
    public static void injectCommonActivityNavigator(ShoppingAuditRestrictedItemsFragment shoppingAuditRestrictedItemsFragment, CommonActivityNavigator commonActivityNavigator) {
        shoppingAuditRestrictedItemsFragment.commonActivityNavigator = commonActivityNavigator;
    }
}

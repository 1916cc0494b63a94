/*
 * Static setters that write an AnalyticsTracker and a CommonActivityNavigator straight into
 * ShoppingAuditFragment's fields, so those fields must be reachable from this package. Each value
 * is stored as given, with no null check.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout;

import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker;

import javax.inject.Provider;
import navigation.CommonActivityNavigator;

public final class ShoppingAuditFragmentMembersInjector {
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<CommonActivityNavigator> commonActivityNavigatorProvider;

    public static void injectAnalyticsTracker(ShoppingAuditFragment shoppingAuditFragment, AnalyticsTracker analyticsTracker) {
        shoppingAuditFragment.analyticsTracker = analyticsTracker;
    }

    /**
     * Each call replaces any navigator set earlier on that fragment.
     */
    public static void injectCommonActivityNavigator(ShoppingAuditFragment shoppingAuditFragment, CommonActivityNavigator commonActivityNavigator) {
        shoppingAuditFragment.commonActivityNavigator = commonActivityNavigator;
    }
}

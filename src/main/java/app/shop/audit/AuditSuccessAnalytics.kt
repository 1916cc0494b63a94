/*
 * Gives the audit-success screen an analytics tracker by passing shopping_audit_success to
 * ShopScaffoldAnalyticsTracker as its screen name.
 */
package app.shop.audit

import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopScaffoldAnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker

class AuditSuccessAnalytics(analyticsTracker: AnalyticsTracker) :
  ShopScaffoldAnalyticsTracker(analyticsTracker, "shopping_audit_success")

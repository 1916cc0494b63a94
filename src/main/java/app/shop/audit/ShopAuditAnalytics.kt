/*
 * Sends press events for the manual-override and try-again buttons on the shopping_audit screen by
 * calling the injected AnalyticsTracker directly as a function. The same screen id is passed to
 * the ShopScaffoldAnalyticsTracker superclass, so the string literals must stay in step.
 */
package app.shop.audit

import android.os.Bundle
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopScaffoldAnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.analytics.PressAnalyticEvent

class ShopAuditAnalytics(
  private val analyticsTracker: AnalyticsTracker
) : ShopScaffoldAnalyticsTracker(analyticsTracker, "shopping_audit") {
  fun trackManualOverride(orderId: String) {
    analyticsTracker(
      PressAnalyticEvent(
        screenId = "shopping_audit",
        eventId = "manual_override__press",
        elementId = "manual_override_button",
        attributes = Bundle().apply {
          // Each event carries the order id as favor_id in a new Bundle.
          putString("favor_id", orderId)
        },
      ),
    )
  }

  fun trackAuditTryAgain(orderId: String) {
    analyticsTracker(
      PressAnalyticEvent(
        screenId = "shopping_audit",
        eventId = "audit_try_again__press",
        elementId = "audit_try_again_button",
        attributes = Bundle().apply {
          putString("favor_id", orderId)
        },
      ),
    )
  }
}

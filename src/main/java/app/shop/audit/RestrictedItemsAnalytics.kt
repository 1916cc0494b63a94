/*
 * Records a press of the remove-items button on the restricted-items audit screen and sends the
 * order id with it. The same screen id is also handed to the ShopScaffoldAnalyticsTracker
 * superclass.
 */
package app.shop.audit

import android.os.Bundle
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopScaffoldAnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.analytics.PressAnalyticEvent

class RestrictedItemsAnalytics(
  private val analyticsTracker: AnalyticsTracker
) : ShopScaffoldAnalyticsTracker(analyticsTracker, "shopping_audit_restricted_items") {
  fun trackRemoveItems(orderId: String) {
    analyticsTracker(
      PressAnalyticEvent(
        screenId = "shopping_audit_restricted_items",
        eventId = "remove_items__press",
        elementId = "remove_items_button",
        attributes = Bundle().apply {
          // The order id is stored under the favor_id key.
          putString("favor_id", orderId)
        },
      ),
    )
  }
}

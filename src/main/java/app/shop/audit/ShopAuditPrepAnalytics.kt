/*
 * Emits press events for the update-items and complete-shopping buttons on the shopping_audit_prep
 * screen by invoking the AnalyticsTracker with a PressAnalyticEvent. The screen id literal repeats
 * the one given to the ShopScaffoldAnalyticsTracker superclass.
 */
package app.shop.audit

import android.os.Bundle
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopScaffoldAnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.analytics.PressAnalyticEvent

class ShopAuditPrepAnalytics(
    private val analyticsTracker: AnalyticsTracker,
) : ShopScaffoldAnalyticsTracker(analyticsTracker, "shopping_audit_prep") {

    fun trackUpdateItems(orderId: String) {
        analyticsTracker(
            PressAnalyticEvent(
                screenId = "shopping_audit_prep",
                eventId = "update_items__press",
                elementId = "update_items_button",
                attributes = Bundle().apply {
                    // A fresh Bundle per call holds only the order id, keyed favor_id.
                    putString("favor_id", orderId)
                },
            ),
        )
    }

    /**
     * The element id complete_order_button and the event id complete_shopping__press are written
     * separately, so renaming one leaves the other unchanged.
     */
    fun trackCompleteShopping(orderId: String) {
        analyticsTracker(
            PressAnalyticEvent(
                screenId = "shopping_audit_prep",
                eventId = "complete_shopping__press",
                elementId = "complete_order_button",
                attributes = Bundle().apply {
                    putString("favor_id", orderId)
                },
            ),
        )
    }
}

/*
 * Records analytics for the shopping_details screen on top of the shared presses inherited from
 * ShopScaffoldAnalyticsTracker, whose screen name it fixes to shopping_details. Its own methods
 * hardcode that same screen id instead of reading the parent's private screenName, so both sets of
 * events report one screen only while the two strings match. Each method builds a single event and
 * hands it to the injected tracker. Unlike in the parent, the product id is required, so
 * menu_item_id is always written. warningPress is the one method that sends a
 * ModalShownAnalyticEvent rather than a press event.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl

import android.os.Bundle
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.analytics.ModalShownAnalyticEvent
import com.nortavo.neighborfavor.runner.tools.analytics.PressAnalyticEvent

/**
 * This constructor property is a separate private reference to the same tracker given to the
 * parent, needed because the parent's field is private and not reachable here.
 */
class ShoppingDetailsAnalyticsTracker(
    private val analyticsTracker: AnalyticsTracker,
) : ShopScaffoldAnalyticsTracker(analyticsTracker, "shopping_details") {
    fun finalizeShopItemPress(
        orderId: String,
        productId: String,
        element: FinalizeShopElement
    ) {
        analyticsTracker(
            PressAnalyticEvent(
                screenId = "shopping_details",
                eventId = "finalize_shop_item__press",
                elementId = element.toString(),
                attributes = Bundle().apply {
                    putString("favor_id", orderId)
                    putString("menu_item_id", productId)
                }
            )
        )
    }

    fun itemLocationPress(
        orderId: String,
        productId: String
    ) {
        analyticsTracker(
            PressAnalyticEvent(
                screenId = "shopping_details",
                eventId = "item_location__press",
                elementId = "item_location_cell",
                attributes = Bundle().apply {
                    putString("favor_id", orderId)
                    putString("menu_item_id", productId)
                }
            )
        )
    }

    fun itemNotesPress(
        orderId: String,
        productId: String
    ) {
        analyticsTracker(
            PressAnalyticEvent(
                screenId = "shopping_details",
                eventId = "item_notes__press",
                elementId = "item_notes_cell",
                attributes = Bundle().apply {
                    putString("favor_id", orderId)
                    putString("menu_item_id", productId)
                }
            )
        )
    }

    fun manualSearchPress(
        orderId: String,
        productId: String
    ) {
        analyticsTracker(
            PressAnalyticEvent(
                screenId = "shopping_details",
                eventId = "manual_search__press",
                elementId = "search_button",
                attributes = Bundle().apply {
                    putString("favor_id", orderId)
                    putString("menu_item_id", productId)
                }
            )
        )
    }

    fun resetItemPress(
        orderId: String,
        productId: String
    ) {
        analyticsTracker(
            PressAnalyticEvent(
                screenId = "shopping_details",
                eventId = "reset_item__press",
                elementId = "reset_item_button",
                attributes = Bundle().apply {
                    putString("favor_id", orderId)
                    putString("menu_item_id", productId)
                }
            )
        )
    }

    fun scannerLabelPress(
        orderId: String,
        productId: String
    ) {
        analyticsTracker(
            PressAnalyticEvent(
                screenId = "shopping_details",
                eventId = "scanner_label__press",
                elementId = "scale_instructions_button",
                attributes = Bundle().apply {
                    putString("favor_id", orderId)
                    putString("menu_item_id", productId)
                }
            )
        )
    }

    fun warningPress(
        orderId: String,
        productId: String,
        warningId: WarningId
    ) {
        // Sends a modal-shown event, not a press. The order id goes in the dedicated favorId
        // parameter, so the bundle built here has no favor_id key of its own, only the product and
        // warning ids.
        analyticsTracker(
            ModalShownAnalyticEvent(
                screenId = "shopping_details",
                favorId = orderId,
                bundle = Bundle().apply {
                    putString("menu_item_id", productId)
                    // str is the fixed code for the two known warnings and the caller-supplied
                    // text for ApiError, so ApiError("x") logs warning_id x.
                    putString("warning_id", warningId.str)
                }
            )
        )
    }

    fun confirmSubstitutionPress(
        orderId: String,
        productId: String
    ) {
        analyticsTracker(
            PressAnalyticEvent(
                screenId = "shopping_details",
                eventId = "confirm_substitution__press",
                elementId = "substitution_cta",
                attributes = Bundle().apply {
                    putString("favor_id", orderId)
                    putString("menu_item_id", productId)
                }
            )
        )
    }

    fun substitutePress(
        orderId: String,
        productId: String
    ) {
        analyticsTracker(
            PressAnalyticEvent(
                screenId = "shopping_details",
                eventId = "substitute_button__press",
                elementId = "substitute_button",
                attributes = Bundle().apply {
                    putString("favor_id", orderId)
                    putString("menu_item_id", productId)
                },
            )
        )
    }

    fun cancelSubstitutionPress(
        orderId: String,
        productId: String
    ) {
        analyticsTracker(
            PressAnalyticEvent(
                screenId = "shopping_details",
                eventId = "cancel_substitution__press",
                elementId = "cancel_cta",
                attributes = Bundle().apply {
                    putString("favor_id", orderId)
                    putString("menu_item_id", productId)
                }
            )
        )
    }

    /**
     * Sealed so the known warnings keep fixed codes while ApiError carries any other code through
     * unchanged; adding a subtype needs only a constructor string for str.
     */
    sealed class WarningId(val str: String) {
        data object ItemMatchError : WarningId("item_does_not_match")
        data class ApiError(val warningId: String) : WarningId(warningId)
        data object NoSubsAllowed : WarningId("no_subs_allowed")
    }

    enum class FinalizeShopElement(private val label: String) {
        OUT_OF_STOCK("out_of_stock_button"),
        INCOMPLETE("incomplete_button"),
        DONE("done_button");

        /**
         * The logged element id comes from this label, so changing a label changes what finalize
         * presses record.
         */
        override fun toString(): String = label
    }
}

/*
 * Turns shopping-list UI actions into analytics events and hands each one to the injected
 * AnalyticsTracker by invoking it as a function. Every track method builds exactly one event for
 * the "shopping_list" screen, takes its event id from the constants below and packs identifiers
 * into an Android Bundle. No state is kept between calls, so the methods can be called in any
 * order. Item methods send impressions or presses keyed by order and product, while the nested
 * enums supply the element or warning ids for dismiss, stop and error events. The same screen name
 * is also passed to the ShopScaffoldAnalyticsTracker base class.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl

import android.os.Bundle
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.analytics.ImpressionAnalyticEvent
import com.nortavo.neighborfavor.runner.tools.analytics.ModalShownAnalyticEvent
import com.nortavo.neighborfavor.runner.tools.analytics.PressAnalyticEvent

/**
 * Impression event ids. The two missing-data methods also reuse them as element ids, so editing
 * one of these values changes both fields of the sent event.
 */
const val ITEM_MISSING_IMAGE = "item_missing_image"
const val ITEM_MISSING_LOCATION = "item_missing_location"
/**
 * Press event ids end in a double-underscore "__press" suffix. SKIP_ITEM_PRESS holds the
 * substitute-button id, which matches the "substitute_button" element that trackSkipItemPress
 * sends.
 */
const val ITEM_LOCATION_PRESS = "item_location__press"
const val SKIP_ITEM_PRESS = "substitute_button__press"
const val UNAVAILABLE_ITEM_PRESS = "unavailable_button__press"
const val SHOPPED_BUTTON_PRESS = "shopped_button__press"
const val UNDO_SHOPPED_BUTTON_PRESS = "undo_shopped_button__press"
const val SHOPPED_ITEM_PRESS = "shopped_item__press"
const val UNSHOPPED_ITEM_PRESS = "unshopped_item__press"
const val DISMISS_SHOPPING_LIST = "dismiss_shopping_list__press"
const val STOP_SHOPPING_PRESS = "stop_shopping__press"

/**
 * The tracker is kept as a private property as well as being passed to the base class, so the
 * methods below call it directly.
 */
class ShoppingListAnalyticsTracker(
    private val analyticsTracker: AnalyticsTracker
) : ShopScaffoldAnalyticsTracker(analyticsTracker, "shopping_list") {

    fun trackItemMissingImage(
        orderId: String,
        productId: String
    ) {
        // This is an impression, not a press: it records that a product row was shown without an
        // image. favor_id carries orderId and menu_item_id carries productId, the same pair that
        // every item-level method here sends.
        analyticsTracker(
            ImpressionAnalyticEvent(
                screenId = "shopping_list",
                eventId = ITEM_MISSING_IMAGE,
                elementId = ITEM_MISSING_IMAGE,
                attributes = Bundle().apply {
                    putString("favor_id", orderId)
                    putString("menu_item_id", productId)
                }
            )
        )
    }

    fun trackItemMissingLocation(
        orderId: String,
        productId: String
    ) {
        // Same shape as the missing-image impression; only the event and element id differ.
        analyticsTracker(
            ImpressionAnalyticEvent(
                screenId = "shopping_list",
                eventId = ITEM_MISSING_LOCATION,
                elementId = ITEM_MISSING_LOCATION,
                attributes = Bundle().apply {
                    putString("favor_id", orderId)
                    putString("menu_item_id", productId)
                }
            )
        )
    }

    fun trackItemLocationPress(
        orderId: String,
        productId: String
    ) {
        // Here the element id "item_map_button" differs from the event id, unlike the two
        // impressions above.
        analyticsTracker(
            PressAnalyticEvent(
                screenId = "shopping_list",
                eventId = ITEM_LOCATION_PRESS,
                elementId = "item_map_button",
                attributes = Bundle().apply {
                    putString("favor_id", orderId)
                    putString("menu_item_id", productId)
                }
            )
        )
    }

    fun trackSkipItemPress(
        orderId: String,
        productId: String
    ) {
        analyticsTracker(
            PressAnalyticEvent(
                screenId = "shopping_list",
                eventId = SKIP_ITEM_PRESS,
                elementId = "substitute_button",
                attributes = Bundle().apply {
                    putString("favor_id", orderId)
                    putString("menu_item_id", productId)
                }
            )
        )
    }

    fun trackUnavailablePress(
        orderId: String,
        productId: String
    ) {
        analyticsTracker(
            PressAnalyticEvent(
                screenId = "shopping_list",
                eventId = UNAVAILABLE_ITEM_PRESS,
                elementId = "unavailable_button",
                attributes = Bundle().apply {
                    putString("favor_id", orderId)
                    putString("menu_item_id", productId)
                }
            )
        )
    }

    fun trackShoppedButtonPress(
        orderId: String,
        productId: String
    ) {
        analyticsTracker(
            PressAnalyticEvent(
                screenId = "shopping_list",
                eventId = SHOPPED_BUTTON_PRESS,
                elementId = "shopped_button",
                attributes = Bundle().apply {
                    putString("favor_id", orderId)
                    putString("menu_item_id", productId)
                }
            )
        )
    }

    fun trackUndoShoppedButtonPress(
        orderId: String,
        productId: String
    ) {
        analyticsTracker(
            PressAnalyticEvent(
                screenId = "shopping_list",
                eventId = UNDO_SHOPPED_BUTTON_PRESS,
                elementId = "undo_shopped_button",
                attributes = Bundle().apply {
                    putString("favor_id", orderId)
                    putString("menu_item_id", productId)
                }
            )
        )
    }

    fun trackShoppedItemPress(
        orderId: String,
        productId: String
    ) {
        // Shares element id "menu_item" with trackUnshoppedItemPress, so only the event id
        // separates a tap on a shopped row from a tap on an unshopped one.
        analyticsTracker(
            PressAnalyticEvent(
                screenId = "shopping_list",
                eventId = SHOPPED_ITEM_PRESS,
                elementId = "menu_item",
                attributes = Bundle().apply {
                    putString("favor_id", orderId)
                    putString("menu_item_id", productId)
                }
            )
        )
    }

    fun trackUnshoppedItemPress(
        orderId: String,
        productId: String
    ) {
        analyticsTracker(
            PressAnalyticEvent(
                screenId = "shopping_list",
                eventId = UNSHOPPED_ITEM_PRESS,
                elementId = "menu_item",
                attributes = Bundle().apply {
                    putString("favor_id", orderId)
                    putString("menu_item_id", productId)
                }
            )
        )
    }

    /** An element in which the user can press analytics action to dismiss the shopping list */
    enum class DismissElement(private val str: String) {
        DISMISS_BUTTON("shop_dismiss_button"),
        BACK_BUTTON("back_button");

        /**
         * toString returns str, which trackDismissShoppingList sends as elementId. Renaming a
         * constant leaves the sent id unchanged, but editing str changes it.
         */
        override fun toString(): String = str
    }

    fun trackDismissShoppingList(
        orderId: String,
        element: DismissElement
    ) {
        // No menu_item_id is attached here: the event covers the whole order, so favor_id is the
        // only attribute.
        analyticsTracker(
            PressAnalyticEvent(
                screenId = "shopping_list",
                eventId = DISMISS_SHOPPING_LIST,
                elementId = element.toString(),
                attributes = Bundle().apply {
                    putString("favor_id", orderId)
                }
            )
        )
    }

    /** An element in which the user can press analytics action to end shopping */
    enum class StopElement(private val str: String) {
        STOP_CTA("stop_shopping_cta"),
        /**
         * DISMISS_CTA and BACK_PRESS send the same strings as DismissElement's DISMISS_BUTTON and
         * BACK_BUTTON. A stop and a dismiss from the same control therefore differ only by event
         * id.
         */
        DISMISS_CTA("shop_dismiss_button"),
        BACK_PRESS("back_button");

        override fun toString(): String = str
    }

    fun trackStopShoppingPress(
        element: StopElement,
        orderId: String,
        quantity: Int,
        totalShorted: Int,
        totalSubbed: Int
    ) {
        // The three counts are sent as given, with no checks, and they are stored with putInt. For
        // example, quantity 5, totalShorted 1 and totalSubbed 2 arrive as three Int attributes
        // next to the string favor_id.
        analyticsTracker(
            PressAnalyticEvent(
                screenId = "shopping_list",
                eventId = STOP_SHOPPING_PRESS,
                elementId = element.toString(),
                attributes = Bundle().apply {
                    putString("favor_id", orderId)
                    putInt("quantity", quantity)
                    putInt("total_shorted", totalShorted)
                    putInt("total_subbed", totalSubbed)
                }
            )
        )
    }

    /** Specific errors where a user is alerted when shopping */
    enum class WarningError(private val str: String) {
        /**
         * The str values are sent as warning_id by trackWarningError, so a new case needs its own
         * distinct string.
         */
        FINAL_ERROR("shopping_list_final_error"),
        FETCH_ERROR("shopping_list_fetch_error"),
        CONNECTION_ERROR("shopping_list_connection_error");

        override fun toString(): String = str
    }

    fun trackWarningError(
        orderId: String,
        warningError: WarningError
    ) {
        // ModalShownAnalyticEvent takes the order id as its own favorId argument instead of a
        // favor_id bundle key. The bundle carries only warning_id, for example
        // "shopping_list_fetch_error" for FETCH_ERROR.
        analyticsTracker(
            ModalShownAnalyticEvent(
                screenId = "shopping_list",
                favorId = orderId,
                bundle = Bundle().apply {
                    putString("warning_id", warningError.toString())
                }
            )
        )
    }
}

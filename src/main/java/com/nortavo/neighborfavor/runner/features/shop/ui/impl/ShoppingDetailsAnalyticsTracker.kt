/*
 * Reports analytics for presses and warning modals on the shopping details screen, extending the
 * shared shopping tracker. The constructor hands the same AnalyticsTracker to the base class with
 * the screen name "shopping_details", so inherited events such as the kebab menu and contact
 * presses carry that label too. The methods added here write the same literal directly. Each added
 * press method sends a PressAnalyticEvent whose bundle always has both favor_id and menu_item_id,
 * since productId is required here. warningPress instead sends a ModalShownAnalyticEvent, and the
 * nested WarningId and FinalizeShopElement types supply its warning_id and the finalize button
 * labels.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl

import android.os.Bundle
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.analytics.ModalShownAnalyticEvent
import com.nortavo.neighborfavor.runner.tools.analytics.PressAnalyticEvent

/**
 * This private property holds the same instance passed to the base constructor; the methods below
 * call it directly because the base class keeps its own copy private.
 */
class ShoppingDetailsAnalyticsTracker(
    private val analyticsTracker: AnalyticsTracker,
) : ShopScaffoldAnalyticsTracker(analyticsTracker, "shopping_details") {
    /**
     * element picks the button label through FinalizeShopElement.toString, so DONE is sent as
     * "done_button", while the namespace is the same for all three finalize buttons.
     */
    fun finalizeShopItemPress(
        orderId: String,
        productId: String,
        element: FinalizeShopElement
    ) {
        analyticsTracker.track(
            PressAnalyticEvent(
                screenLabel = "shopping_details",
                namespace = "finalize_shop_item__press",
                buttonLabel = element.toString(),
                analyticParams = Bundle().apply {
                    putString("favor_id", orderId)
                    // Unlike the base class methods, productId is non-null here, so menu_item_id
                    // is always present.
                    putString("menu_item_id", productId)
                }
            )
        )
    }

    fun itemLocationPress(
        orderId: String,
        productId: String
    ) {
        analyticsTracker.track(
            PressAnalyticEvent(
                screenLabel = "shopping_details",
                namespace = "item_location__press",
                buttonLabel = "item_location_cell",
                analyticParams = Bundle().apply {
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
        analyticsTracker.track(
            PressAnalyticEvent(
                screenLabel = "shopping_details",
                namespace = "item_notes__press",
                buttonLabel = "item_notes_cell",
                analyticParams = Bundle().apply {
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
        analyticsTracker.track(
            PressAnalyticEvent(
                screenLabel = "shopping_details",
                namespace = "manual_search__press",
                buttonLabel = "search_button",
                analyticParams = Bundle().apply {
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
        analyticsTracker.track(
            PressAnalyticEvent(
                screenLabel = "shopping_details",
                namespace = "reset_item__press",
                buttonLabel = "reset_item_button",
                analyticParams = Bundle().apply {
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
        analyticsTracker.track(
            PressAnalyticEvent(
                screenLabel = "shopping_details",
                namespace = "scanner_label__press",
                buttonLabel = "scale_instructions_button",
                analyticParams = Bundle().apply {
                    putString("favor_id", orderId)
                    putString("menu_item_id", productId)
                }
            )
        )
    }

    /**
     * Despite the press-style name, this records that a warning modal was shown: the order id goes
     * in the event's favorId field rather than a favor_id bundle entry, and no namespace or button
     * label is set.
     */
    fun warningPress(
        orderId: String,
        productId: String,
        warningId: WarningId
    ) {
        analyticsTracker.track(
            ModalShownAnalyticEvent(
                screenLabel = "shopping_details",
                favorId = orderId,
                analyticParams = Bundle().apply {
                    putString("menu_item_id", productId)
                    // warning_id is the WarningId's str, e.g. NoSubsAllowed gives
                    // "no_subs_allowed" and ApiError("x") passes "x" through unchanged.
                    putString("warning_id", warningId.str)
                }
            )
        )
    }

    /**
     * confirmSubstitutionPress, substitutePress and cancelSubstitutionPress differ only in
     * namespace and button label, and each sends favor_id and menu_item_id.
     */
    fun confirmSubstitutionPress(
        orderId: String,
        productId: String
    ) {
        analyticsTracker.track(
            PressAnalyticEvent(
                screenLabel = "shopping_details",
                namespace = "confirm_substitution__press",
                buttonLabel = "substitution_cta",
                analyticParams = Bundle().apply {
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
        analyticsTracker.track(
            PressAnalyticEvent(
                namespace = "substitute_button__press",
                screenLabel = "shopping_details",
                buttonLabel = "substitute_button",
                analyticParams = Bundle().apply {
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
        analyticsTracker.track(
            PressAnalyticEvent(
                screenLabel = "shopping_details",
                namespace = "cancel_substitution__press",
                buttonLabel = "cancel_cta",
                analyticParams = Bundle().apply {
                    putString("favor_id", orderId)
                    putString("menu_item_id", productId)
                }
            )
        )
    }

    /**
     * Sealed, so every warning id is a fixed string except ApiError, which forwards whatever id
     * string the caller supplies as str.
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
         * Returning the label lets finalizeShopItemPress pass element.toString() straight into
         * buttonLabel.
         */
        override fun toString(): String = label
    }
}

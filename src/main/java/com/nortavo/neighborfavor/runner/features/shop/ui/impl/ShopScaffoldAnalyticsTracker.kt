/*
 * Records button-press analytics for a shopping screen: each public method builds one
 * PressAnalyticEvent and passes it straight to the injected AnalyticsTracker by invoking it. The
 * screen id comes from the constructor, so a subclass or caller decides which screen these events
 * are tagged with, while each method fixes its own event and element ids. Every event carries the
 * order id under favor_id, and methods with an optional product id add menu_item_id only when it
 * is non-null. The nested enums turn a typed choice into the exact string that gets logged.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl

import android.os.Bundle
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorStage
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.analytics.PressAnalyticEvent

/**
 * Open so a screen-specific tracker can inherit these shared presses while fixing screenName; the
 * only state is the two constructor values.
 */
open class ShopScaffoldAnalyticsTracker(
    private val analyticsTracker: AnalyticsTracker,
    private val screenName: String
) {
    fun shoppingOrderNotesPress(
        orderId: String,
        productId: String? = null
    ) {
        analyticsTracker(
            PressAnalyticEvent(
                screenId = screenName,
                eventId = "order_notes_button__press",
                elementId = "order_notes_button",
                attributes = Bundle().apply {
                    putString("favor_id", orderId)
                    // A null product id leaves the key out entirely rather than storing null, so a
                    // whole-order press sends only favor_id.
                    productId?.let { productId -> putString("menu_item_id", productId) }
                }
            )
        )
    }

    fun chatCustomerPress(
        orderId: String,
        productId: String? = null,
        substitutionPreference: SubstitutionPreference
    ) {
        analyticsTracker(
            PressAnalyticEvent(
                screenId = screenName,
                eventId = "contact_customer__press",
                elementId = "contact_customer_text_cta",
                attributes = Bundle().apply {
                    putString("favor_id", orderId)
                    productId?.let { productId -> putString("menu_item_id", productId) }
                    // The stage is fixed to ARRIVED_STORE here and written as a double, since no
                    // stage is passed in by the caller.
                    putDouble("favor_stage", FavorStage.ARRIVED_STORE.stageNumber)
                    // Chat and call share the eventId contact_customer__press, so only elementId
                    // and this contact_method value tell them apart.
                    putString("contact_method", "text")
                    // toString returns the enum's label, so BEST_CHOICE is logged as best_choice.
                    putString("substitution_pref", substitutionPreference.toString())
                }
            )
        )
    }

    fun callCustomerPress(
        orderId: String,
        productId: String? = null,
        substitutionPreference: SubstitutionPreference
    ) {
        analyticsTracker(
            PressAnalyticEvent(
                screenId = screenName,
                eventId = "contact_customer__press",
                elementId = "contact_customer_call_cta",
                attributes = Bundle().apply {
                    putString("favor_id", orderId)
                    productId?.let { productId -> putString("menu_item_id", productId) }
                    putDouble("favor_stage", FavorStage.ARRIVED_STORE.stageNumber)
                    putString("contact_method", "call")
                    putString("substitution_pref", substitutionPreference.toString())
                }
            )
        )
    }

    fun kebabMenuPress(
        orderId: String,
        productId: String? = null
    ) {
        analyticsTracker(
            PressAnalyticEvent(
                screenId = screenName,
                eventId = "kebab_menu__press",
                elementId = "kebab_menu_button",
                attributes = Bundle().apply {
                    putString("favor_id", orderId)
                    productId?.let { productId -> putString("menu_item_id", productId) }
                }
            )
        )
    }

    fun kebabMenuItemPress(
        menuElement: KebabMenuElement,
        orderId: String,
        productId: String? = null
    ) {
        analyticsTracker(
            PressAnalyticEvent(
                screenId = screenName,
                eventId = "kebab_menu_item__press",
                elementId = "$menuElement",
                attributes = Bundle().apply {
                    putString("favor_id", orderId)
                    productId?.let { productId -> putString("menu_item_id", productId) }
                }
            )
        )
    }

    enum class SubstitutionPreference(private val label: String) {
        CALL("call"),
        TEXT("text"),
        BEST_CHOICE("best_choice");

        /**
         * Because of this override, the label rather than the constant name is what gets logged:
         * renaming a constant leaves analytics unchanged, but changing a label does not.
         */
        override fun toString(): String = label
    }

    enum class KebabMenuElement(private val label: String) {
        HELP("help_menu_item"),
        ORDER_INFO("order_info_menu_item"),
        SUPPORT("support_menu_item"),
        SHOPPING_TIPS("shopping_tips_menu_item")
        ;

        override fun toString(): String = label
    }
}

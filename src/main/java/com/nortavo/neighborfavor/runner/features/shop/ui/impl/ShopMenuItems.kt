package com.nortavo.neighborfavor.runner.features.shop.ui.impl

import app.shopping.scaffold.MenuItem
import app.text.literal
import app.text.resource
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopNavigationEvent

/**
 * The overflow (kebab) menu of the shop screens and what choosing an entry leads to.
 */
object ShopMenuItems {

    /**
     * Help always; order info once the external order id is known and the audit is not complete;
     * shopping tips when the flag is on and the order has tips; then one entry per contact option.
     */
    fun buildShopMenuItems(
        contactOptions: List<ContactOption>,
        externalOrderId: String? = null,
        isAuditComplete: Boolean = false,
        isExpressStore: Boolean = false,
        isHebExpressScannerExperiment: Boolean = false,
        isShoppingTipsFlag: Boolean = false,
        hasShoppingTips: Boolean = false,
    ): List<MenuItem> = buildList {
        add(MenuItem(resource(ShopStrings.rhc_menu_item), ShopDrawables.ic_question, MenuItem.MenuType.Rhc))
        if (externalOrderId != null && !isAuditComplete && (!isExpressStore || isHebExpressScannerExperiment)) {
            add(MenuItem(resource(ShopStrings.order_information), ShopDrawables.ic_info, MenuItem.MenuType.OrderInfo(externalOrderId)))
        }
        if (isShoppingTipsFlag && hasShoppingTips) {
            add(MenuItem(resource(ShopStrings.shopping_tips_menu_item), ShopDrawables.ic_info, MenuItem.MenuType.ShoppingTips))
        }
        contactOptions.forEach {
            add(MenuItem(literal(it.displayTitle), ShopDrawables.ic_support, MenuItem.MenuType.Support(it)))
        }
    }

    /** The event a chosen entry sends, and the element reported to analytics. */
    fun toKebabMenuEvent(
        menuItem: MenuItem,
        destination: ShopRouteArgs,
    ): Pair<ShopNavigationEvent, ShopScaffoldAnalyticsTracker.KebabMenuElement> =
        when (val type = menuItem.menuType) {
            MenuItem.MenuType.Rhc -> ShopNavigationEvent.Help to ShopScaffoldAnalyticsTracker.KebabMenuElement.HELP
            is MenuItem.MenuType.OrderInfo -> ShopNavigationEvent.OrderInfo(
                orderNumber = literal(type.externalOrderId),
                customerName = literal(destination.displayName),
            ) to ShopScaffoldAnalyticsTracker.KebabMenuElement.ORDER_INFO
            MenuItem.MenuType.ShoppingTips -> ShopNavigationEvent.ShoppingTips to ShopScaffoldAnalyticsTracker.KebabMenuElement.SHOPPING_TIPS
            is MenuItem.MenuType.Support -> ShopNavigationEvent.Support(type.contactOption) to ShopScaffoldAnalyticsTracker.KebabMenuElement.SUPPORT
        }
}

/*
 * Describes the interstitial screen that lists audited shop items to remove. It holds fixed title
 * and body text plus a scaffold built from the given chat details and overflow menu items.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import app.chat.ChatDetails
import app.shopping.scaffold.ActionBannerState
import app.shopping.scaffold.MenuItem
import app.shopping.scaffold.ShoppingNotes2
import app.shopping.scaffold.ShoppingScaffoldState
import app.text.UiText
import app.text.literal
import app.text.resource
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopItem
import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType

data class ShoppingAuditRestrictedItemsState(
    val itemsToRemove: List<ShopItem>,
    private val chatDetails : ChatDetails,
    private val menuItems: List<MenuItem>  = listOf(),
) {
    val title: UiText = resource(ShopStrings.title_audit_restricted_items)
    val body: UiText = resource(ShopStrings.body_audit_restricted_items)

    /**
     * Created once per instance. As a body property, it stays out of equals and toString, like
     * title and body. Here the action banner is shown.
     */
    val shoppingScaffoldState = ShoppingScaffoldState(
        title = literal(""),
        shoppingNotes = ShoppingNotes2.Hide,
        navDestinationType = NavDestinationType.Interstitial,
        chatDetails = chatDetails,
        actionButtonState = ActionBannerState.Show(resource(ShopStrings.action_audit_restricted_items)),
        overFlowMenuItems = menuItems
    )
}

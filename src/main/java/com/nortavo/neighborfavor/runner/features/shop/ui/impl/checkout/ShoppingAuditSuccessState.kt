/*
 * Holds the audit success screen's state and derives from it the scaffold configuration plus the
 * fixed title and body texts.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import app.text.UiText
import app.text.literal
import app.text.resource
import app.chat.ChatDetails
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings
import app.shopping.scaffold.ActionBannerState
import app.shopping.scaffold.MenuItem
import app.shopping.scaffold.ShoppingNotes2 as ShoppingNotes
import app.shopping.scaffold.ShoppingScaffoldState
import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType

/**
 * Only chatDetails is required, and the defaults give an empty overflow menu and a not-loading
 * state.
 */
data class ShoppingAuditSuccessState(
    val chatDetails: ChatDetails,
    val menuItems: List<MenuItem> = emptyList(),
    val isLoading: Boolean = false
) {
    /**
     * Built once per instance from the constructor values, so copy(isLoading = true) yields a new
     * scaffold state whose action banner has enabled false. Because it is declared in the body, it
     * takes no part in equals or copy.
     */
    val shoppingScaffoldState = ShoppingScaffoldState(
        title = literal(""),
        shoppingNotes = ShoppingNotes.Hide,
        navDestinationType = NavDestinationType.Interstitial,
        chatDetails = chatDetails,
        actionButtonState = ActionBannerState.Show(
            resource(ShopStrings.action_audit_success),
            enabled = !isLoading
        ),
        overFlowMenuItems = menuItems
    )

    /**
     * Title and body are fixed resource texts that do not depend on any constructor value.
     */
    val title: UiText = resource(ShopStrings.title_audit_success)

    val body: UiText = resource(ShopStrings.body_audit_success)
}

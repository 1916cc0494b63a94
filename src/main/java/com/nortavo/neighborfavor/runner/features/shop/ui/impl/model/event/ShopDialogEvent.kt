/*
 * Models the shop screen's dialog navigation events. ShowItemLocationOnMap carries an item and
 * ItemStatusChanged carries a nullable shopping status. ConfirmAndClose and GeneralAPIError derive
 * from DialogEvent instead and fill in its image, text and button fields from string and color
 * resources.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event

import app.text.resource
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShoppingStatus
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ColorResources
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopItem

sealed class ShopDialogEvent : ShopNavigationEvent() {

    data class ShowItemLocationOnMap(
        val item: ShopItem
    ) : ShopDialogEvent()

    data class ItemStatusChanged(
        val status: ShoppingStatus?
    ) : ShopDialogEvent()

    /**
     * isSourceBackButton records whether the close request came from the back button. The exit
     * confirmation has no image and shows its primary action in red.
     */
    data class ConfirmAndClose(
        val isSourceBackButton: Boolean
    ) : DialogEvent() {
        override val image: Int? = null
        override val title = resource(ShopStrings.title_exit_shopping_list)
        override val body = resource(ShopStrings.body_exit_shopping_list)
        override val primaryButtonText = resource(ShopStrings.primary_button_exit_shopping_list)
        override val primaryButtonColor = ColorResources.red_primary
        override val secondaryButtonText = resource(ShopStrings.secondary_button_exit_shopping_list)
    }

    /**
     * Sets primaryButtonText to null, so Dismiss is the only labelled action on the loading error
     * dialog.
     */
    data object GeneralAPIError : DialogEvent() {
        override val image: Int? = null
        override val title = resource(ShopStrings.error_loading_title)
        override val body = resource(ShopStrings.error_loading_subtitle)
        override val primaryButtonText = null
        override val secondaryButtonText = resource(ShopStrings.dismiss)
    }
}

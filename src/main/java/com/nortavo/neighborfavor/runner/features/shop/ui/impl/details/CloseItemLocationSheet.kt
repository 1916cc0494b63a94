/*
 * Clears the shared item-location state when invoked, acting as the close callback for whatever
 * displays that item.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import androidx.compose.runtime.MutableState
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopItem

private class CloseItemLocationSheet(
    private val openItemLocationBottomSheet: MutableState<ShopItem?>,
) : () -> Unit {
    override fun invoke() {
        openItemLocationBottomSheet.value = null
    }
}

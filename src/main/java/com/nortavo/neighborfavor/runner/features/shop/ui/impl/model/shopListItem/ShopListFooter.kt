package com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem

import app.text.UiText

/**
 * A closing line under the shopping list; always followed by a divider.
 */
data class ShopListFooter(
    override val key: String,
    val text: UiText,
) : ShopListItem

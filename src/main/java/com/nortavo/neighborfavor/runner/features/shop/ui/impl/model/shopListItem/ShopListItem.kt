package com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem

/** One row of a shopping list: a product or a category header. */
interface ShopListItem {
    /** Tells rows apart within a list. */
    val key: String
}

package com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem

import app.text.UiText

/** Category header of a shopping list; countLabel is the amount to pick in the category, if shown. */
data class ShopListHeader(
    override val key: String,
    val category: UiText,
    val countLabel: UiText? = null,
) : ShopListItem

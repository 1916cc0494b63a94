package com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.nortavo.neighborfavor.runner.features.shop.data.api.ContactType

/**
 * The row at the top of an express shopping list that says how the customer wants to be reached
 * about substitutions. One per list, so the contact type is its key.
 */
data class ContactTypeItem(
    val type: ContactType,
    @DrawableRes val icon: Int,
    @StringRes val text: Int,
) : ShopListItem {
    override val key: String get() = "contact_type_$type"
}

package com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem

import app.text.UiText
import com.nortavo.neighborfavor.runner.features.shop.data.api.QuantityUnit
import loader.LoaderErrorState

/** A product row of a shopping list, built from a ShopProduct. */
data class ShopItem(
    val id: String,
    val name: UiText,
    val image: String?,
    val locationLabel: UiText?,
    val aisleDetails: List<UiText>,
    val locationDetails: List<UiText>,
    val locationLabels: List<UiText>,
    val mapPreview: MapPreview?,
    val quantityLabel: UiText?,
    val quantityUnit: QuantityUnit,
    val pickQuantityLabel: UiText?,
    val status: Status,
    val size: UiText?,
    val averageWeight: UiText?,
    val isInStock: Boolean,
    val category: UiText,
    val substitutionDetails: Substitutions?,
    /** Picked so far: scan count for countable units, else the summed increments. */
    val scans: Float,
) : ShopListItem {

    override val key: String get() = id

    enum class Status {
        NOT_SHOPPED,
        SHOPPED,
        SHORT,
        SUBSTITUTED,
        INCOMPLETE,
        CANCELED,
    }

    /** Store map of the item's location, with the state to show while it can't be loaded. */
    data class MapPreview(
        val url: String,
        val state: LoaderErrorState,
    )

    data class Substitution(
        val id: String,
        val name: UiText,
        val quantity: UiText,
        val status: Status,
        val size: UiText?,
        val averageWeight: UiText?,
        val actualPick: Float,
    )

    /** nonScannedRefundWarning: the original was substituted without a pick of its own. */
    data class Substitutions(
        val nonScannedRefundWarning: Boolean,
        val items: List<Substitution>,
    )
}

package com.nortavo.neighborfavor.runner.features.shop.ui.impl

import androidx.compose.runtime.Composable
import app.text.UiText
import app.text.resource
import com.nortavo.neighborfavor.runner.features.shop.data.api.ContactType
import com.nortavo.neighborfavor.runner.features.shop.data.api.QuantityUnit
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopProduct
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShoppingStatus
import com.nortavo.neighborfavor.runner.features.shop.data.api.SubstitutionProduct
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases.BarcodeParser
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopItem
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopListHeader
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopListItem
import kotlin.math.roundToLong
import ui.string.compose.asString

// ── Category list builder ────────────────────────────────────────────────────

/**
 * Builds a flat list of items interleaved with [ShopListHeader] entries, one per category.
 * Items with status [ShopItem.Status.NOT_SHOPPED] are left out.
 * If [includeTotalPickCountInCategory] is true the category headers include the total amount
 * to pick in the category, including the weight-based uom.
 * Each category header is followed by its items, sorted alphabetically by name.
 * Categories are sorted alphabetically by their [UiText.toString] output.
 */
internal fun buildCategoryListItems(
    items: List<ShopItem>,
    includeTotalPickCountInCategory: Boolean,
): List<ShopListItem> {
    // Filtering happens before grouping, so a category whose items are all NOT_SHOPPED gets no
    // header at all.
    return items
        .filter { it.status != ShopItem.Status.NOT_SHOPPED }
        .groupBy { it.category }
        .toSortedMap(compareBy { it.toString() })
        .flatMap { (category, categoryItems) ->
            val headerCountLabel = if (includeTotalPickCountInCategory) {
                var total = 0f
                for (item in categoryItems) {
                    // Add the quantity or the weighted quantity (same concept)
                    total += item.scans
                }
                resource(ShopStrings.category_item_count, total.formatQuantity())
            } else {
                null
            }
            // The header always comes before its items, and its key is the category's string form,
            // the same value used for sorting.
            listOf(ShopListHeader(key = category.toString(), category = category, countLabel = headerCountLabel)) +
                    categoryItems.sortedBy { it.name.toString() }
        }
}

/** Whole values become an [Int], others are rounded to three decimals. */
private fun Float.formatQuantity(): Number {
    val thisValue = this
    return if (thisValue % 1 == 0f) thisValue.toInt() else {
        // Non-whole values are rounded to three decimals: 1.23456 becomes 1.235, while 2.0 becomes
        // the Int 2 so no ".0" is shown.
        val rounded = (thisValue * 1000.0).roundToLong() / 1000.0f
        rounded
    }
}


// ── Quantity label ───────────────────────────────────────────────────────────

/** Returns a [UiText] label for the given [quantity] and [QuantityUnit]. */
internal fun toQuantityLabel(quantity: Float, unit: QuantityUnit): UiText.Resource {
    return when (unit) {
        // Each-unit counts are truncated by toInt, so 2.7 is shown as 2.
        QuantityUnit.EACH -> resource(ShopStrings.product_pickup_count, quantity.toInt())

        QuantityUnit.LBS -> resource(ShopStrings.product_quantity_lbs, quantity.formatQuantity())

        QuantityUnit.OZ -> resource(ShopStrings.product_quantity_oz, quantity.formatQuantity())
    }
}

/** Returns a formatted quantity [UiText], or null for an each-unit quantity of one or less. */
internal fun toQuantityLabelFormatted(quantity: Float, unit: QuantityUnit): UiText.Resource? {
    return when (unit) {
        // A count of one or less returns null, so no label is shown for a single item.
        QuantityUnit.EACH -> if (quantity > 1) {
            resource(ShopStrings.product_pickup_count, quantity.toInt())
        } else null

        QuantityUnit.LBS -> resource(ShopStrings.product_quantity_lbs, quantity.formatQuantity())

        QuantityUnit.OZ -> resource(ShopStrings.product_quantity_oz, quantity.formatQuantity())
    }
}

@Composable
internal fun List<UiText>.JoinToString(
    separator: CharSequence = " • ",
    content: @Composable (String) -> Unit,
) {
    // When every text is blank or the list is empty, content is never called.
    map { it.asString() }
        .joinToString(separator)
        .takeIf { it.isNotBlank() }
        ?.let { content(it) }
}

// ── ID check ─────────────────────────────────────────────────────────────────

internal fun hasAnyFulfilledProduct(shopProducts: List<ShopProduct>): Boolean {
    // True when any product not marked SHORT requires an ID check; an empty list gives false.
    return shopProducts.filterNot { it.status == ShoppingStatus.SHORT }.any { item -> item.requiresIdCheck }
}

// ── Substitution helpers ──────────────────────────────────────────────────────

private fun containsValidGs1Upc(isGS1Barcode: Boolean, upcs: List<String>): Boolean {
    // Returns false whenever isGS1Barcode is false, without checking the UPCs.
    return isGS1Barcode && upcs.any { BarcodeParser.isShortCode(it) }
}

/**
 * Returns true if no [weightOrQuantity] is given and the substitution is entered manually,
 * is weight based, or was scanned from a GS1 barcode while one of its UPCs passes the barcode check.
 */
internal fun SubstitutionProduct.needsWeightEntryForItem(
    weightOrQuantity: Float?,
    isManualEntry: Boolean,
    isGS1Barcode: Boolean,
): Boolean {
    val requiresEntry = isManualEntry || QuantityUnit.isWeightUnit(pickUnit) || containsValidGs1Upc(isGS1Barcode, upcs)
    return requiresEntry && weightOrQuantity == null
}

/**
 * Returns true if the shopper must enter a weight or quantity before the item can be shopped.
 * - Weight-based units: required while no weight is given
 * - Other units: required for manual entry or a GS1 barcode scan, when no quantity is given
 *   and more than one is ordered
 */
internal fun ShopProduct.needsWeightEntry(
    weightOrQuantity: Float?,
    isManualEntry: Boolean,
    isGS1Barcode: Boolean,
): Boolean {
    val gs1ByUnit = QuantityUnit.isWeightUnit(pickUnit)
    // Weight-based units always need a weight, regardless of scan or manual entry.
    return if (gs1ByUnit) {
        weightOrQuantity == null
    } else {
        // For example, a manual entry with no quantity given and 3 ordered returns true; with 1
        // ordered it returns false.
        val requiresEntry = (isManualEntry || containsValidGs1Upc(isGS1Barcode, upcs)) && weightOrQuantity == null
        // Only when more than one is ordered
        requiresEntry && quantity > 1
    }
}

/** Returns true unless [contactType] is [ContactType.NONE]. */
internal fun isContactable(contactType: ContactType): Boolean {
    return contactType != ContactType.NONE
}

internal fun ContactType?.toSubstitutionPreference(): ShopScaffoldAnalyticsTracker.SubstitutionPreference {
    // A null contact type is handled like RUNNER_JUDGMENT, and NONE maps to BEST_CHOICE as well.
    return when (this ?: ContactType.RUNNER_JUDGMENT) {
        ContactType.CALL -> ShopScaffoldAnalyticsTracker.SubstitutionPreference.CALL
        ContactType.TEXT -> ShopScaffoldAnalyticsTracker.SubstitutionPreference.TEXT
        ContactType.RUNNER_JUDGMENT, ContactType.NONE -> ShopScaffoldAnalyticsTracker.SubstitutionPreference.BEST_CHOICE
    }
}

/*
 * Converts a ShopProduct from the data layer into the ShopItem UI model. map is the only public
 * entry point: it takes the location apart into labels, builds the ordered and picked quantity
 * labels, maps the status and adds substitution details. Each private helper reads only its
 * arguments. The class has no fields, so one instance can serve any number of products.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl

import com.nortavo.neighborfavor.runner.features.shop.data.api.ProductLocation
import com.nortavo.neighborfavor.runner.features.shop.data.api.QuantityUnit
import com.nortavo.neighborfavor.runner.features.shop.data.api.ScanDetails
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopProduct
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShoppingStatus
import com.nortavo.neighborfavor.runner.features.shop.data.api.SubstitutionProduct
import com.nortavo.neighborfavor.runner.features.shop.data.api.totalIncrement
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopItem
import loader.LoaderErrorState
import app.text.UiText
import app.text.literal
import app.text.resource

/**
 * Maps [ShopProduct] to [ShopItem] UI model.
 */
class ShopItemMapper {

    /** Category label, falling back to the default category. */
    private fun resolveCategory(category: String?): UiText = category
        ?.let { literal(it) }
        ?: resource(ShopStrings.category_default)

    /**
     * Total quantity scanned for the item.
     *
     * - Scan count for countable units with at least one scan.
     * - Summed scan increments otherwise.
     */
    private fun totalQuantity(
        pickUnit: QuantityUnit,
        scannedItems: List<ScanDetails>
    ): Float = if (pickUnit == QuantityUnit.EACH && scannedItems.isNotEmpty()) {
        // For countable units the number of scans wins, whatever each scan's increment is: EACH
        // with 3 scans gives 3.0.
        scannedItems.size.toFloat()
    } else {
        // This branch is also taken for EACH when there are no scans, and for every weighed unit.
        scannedItems.totalIncrement()
    }

    /** Main location label, aisle details and section/shelf details of a product. */
    private fun buildLocation(location: ProductLocation?): Triple<UiText?, List<UiText>, List<UiText>> = Triple(
        first = location?.additionalInfo?.let { literal(it) }
            ?: location?.aisle?.let { resource(ShopStrings.location_aisle, it) },
        second = if (location?.additionalInfo == null) {
            // Without additionalInfo the aisle is already the main label, so only the side goes
            // into the aisle details. Example: aisle 5, side L gives the main label aisle 5 and
            // the details [side L].
            listOfNotNull(location?.side?.let { resource(ShopStrings.location_side, it) })
        } else {
            // location is non-null here because additionalInfo was non-null. The aisle moves into
            // the details because additionalInfo took the main label: "Front", aisle 5, side L
            // gives "Front" plus [aisle 5, side L].
            listOfNotNull(
                location.aisle?.let { resource(ShopStrings.location_aisle, it) },
                location.side?.let { resource(ShopStrings.location_side, it) },
            )
        },
        third = listOfNotNull(
            location?.section?.let { resource(ShopStrings.location_section, it) },
            location?.shelf?.let { resource(ShopStrings.location_shelf, it) }
        )
    )

    /** Picked quantity label; null while the item is not shopped. */
    private fun pickQuantityLabel(shopProduct: ShopProduct): UiText? = when {
        // The order of the branches matters. A shopped item with scannedWeight 1.5 and isScan
        // false shows the weight in pickUnit. With weight 0 and 4 scans it shows 4 EACH. With
        // neither it falls back to the ordered quantity.
        shopProduct.status == ShoppingStatus.NOT_SHOPPED -> null
        shopProduct.scannedWeight > 0f && (shopProduct.hasEqualUnits || shopProduct.isScan.not()) ->
            toQuantityLabel(shopProduct.scannedWeight, shopProduct.pickUnit)
        shopProduct.scannedItems.isNotEmpty() ->
            toQuantityLabel(shopProduct.scannedItems.size.toFloat(), QuantityUnit.EACH)
        else ->
            toQuantityLabelFormatted(shopProduct.quantity, shopProduct.quantityUnit)
    }

    /**
     * This applies the same weight rule as the original item, but it has no fallback to the
     * ordered quantity. With a zero increment and no scans the label is built from 0 in EACH.
     */
    private fun substitutionQuantity(substitution: SubstitutionProduct) =
        if (substitution.totalIncrement > 0f && (substitution.hasEqualUnits || substitution.isScan.not())) {
            toQuantityLabel(substitution.totalIncrement, substitution.pickUnit)
        } else {
            toQuantityLabel(substitution.scannedItems.size.toFloat(), QuantityUnit.EACH)
        }

    /**
     * The preview is created already carrying the error state's title, action text and image next
     * to the url. map only calls it for a non-blank map url.
     */
    private fun buildErrorImage(url: String): ShopItem.MapPreview =
        ShopItem.MapPreview(
            url = url,
            state = LoaderErrorState(
                title = resource(ShopStrings.error_item_map_loading_title),
                actionText = resource(ShopStrings.error_item_map_loading_action),
                errorImage = ShopDrawables.ic_error_exlamation_mark
            )
        )

    /**
     * The check for "Aisle" is case-sensitive. additionalInfo without that word is ignored here,
     * and the aisle resource label is used instead. This differs from buildLocation, which takes
     * any additionalInfo as the main label.
     */
    private fun buildLocationLabels(location: ProductLocation?): List<UiText> {
        val aisleLabel = when {
            location?.additionalInfo?.contains("Aisle") == true -> location.additionalInfo?.let { literal(it) }
            location != null -> location.aisle?.let { resource(ShopStrings.location_aisle, it) }
            else -> null
        }
        val sideLabel = location?.side?.let { resource(ShopStrings.location_side, it) }
        return listOfNotNull(aisleLabel, sideLabel)
    }

    /**
     * The when covers every ShoppingStatus value as an expression, so a new status will not
     * compile until it is mapped here.
     */
    private fun ShoppingStatus.toStatus() = when (this) {
        ShoppingStatus.NOT_SHOPPED -> ShopItem.Status.NOT_SHOPPED
        ShoppingStatus.SHOPPED -> ShopItem.Status.SHOPPED
        ShoppingStatus.SHORT -> ShopItem.Status.SHORT
        ShoppingStatus.SUBSTITUTED -> ShopItem.Status.SUBSTITUTED
        ShoppingStatus.INCOMPLETE -> ShopItem.Status.INCOMPLETE
        ShoppingStatus.CANCELED -> ShopItem.Status.CANCELED
    }

    /**
     * It returns null unless the item is SUBSTITUTED, so substitutes stored on any other status
     * are never shown.
     */
    private fun buildSubstitutions(
        status: ShoppingStatus,
        /** Scanned pick weight from the original item. */
        originalItemPickCount: Float,
        substitutions: List<SubstitutionProduct>
    ): ShopItem.Substitutions? {
        if (status != ShoppingStatus.SUBSTITUTED) return null
        // Each substitute gets its quantity label from substitutionQuantity and its actualPick
        // from the same totalQuantity rule used for the original item's scans.
        val items = substitutions.map { refund ->
            ShopItem.Substitution(
                id = refund.id,
                name = literal(refund.name),
                quantity = substitutionQuantity(refund),
                // Substitutes are always shown as shopped.
                status = ShopItem.Status.SHOPPED,
                size = refund.size?.let { literal(it) },
                averageWeight = refund.averageWeight?.let { literal(it) },
                actualPick = totalQuantity(refund.pickUnit, refund.scannedItems)
            )
        }
        // map passes the original item's scannedWeight as originalItemPickCount. A weight of 0
        // with 2 substitutes sets the warning; an empty substitutes list never sets it.
        return ShopItem.Substitutions(
            // Warn when the original item was substituted without any pick of its own.
            nonScannedRefundWarning = originalItemPickCount == 0f && substitutions.isNotEmpty(),
            items = items
        )
    }

    /**
     * quantityLabel always shows the ordered quantity, while pickQuantityLabel shows what was
     * picked. buildLocation and buildLocationLabels both read the same location but apply
     * different aisle rules.
     */
    fun map(shopProduct: ShopProduct): ShopItem {
        val (aisle, aisleDetails, additionalLocationDetails) =
            buildLocation(location = shopProduct.location)
        return ShopItem(
            id = shopProduct.id,
            name = literal(shopProduct.name),
            image = shopProduct.imageUrl,
            locationLabel = aisle,
            aisleDetails = aisleDetails,
            locationDetails = additionalLocationDetails,
            locationLabels = buildLocationLabels(shopProduct.location),
            mapPreview = shopProduct.location?.mapUrl?.takeIf { it.isNotBlank() }?.let { buildErrorImage(it) },
            quantityLabel = toQuantityLabelFormatted(shopProduct.quantity, shopProduct.quantityUnit),
            quantityUnit = shopProduct.quantityUnit,
            pickQuantityLabel = pickQuantityLabel(shopProduct = shopProduct),
            status = shopProduct.status.toStatus(),
            size = shopProduct.size?.let { literal(it) },
            averageWeight = shopProduct.averageWeight?.let { literal(it) },
            isInStock = shopProduct.isInStock,
            category = resolveCategory(shopProduct.category),
            substitutionDetails = buildSubstitutions(
                status = shopProduct.status,
                originalItemPickCount = shopProduct.scannedWeight,
                substitutions = shopProduct.substitutions,
            ),
            scans = totalQuantity(shopProduct.pickUnit, shopProduct.scannedItems)
        )
    }
}

/*
 * Builds the product-details section for one product and chooses between two layouts. When
 * substitutions are enabled or any local or remote substitution exists, it returns reduced rows:
 * one for the original item, followed by local and then remote substitution rows. Otherwise it
 * returns a single full-detail entry. The same choice sets whether the note and similar-items
 * panels start expanded. ShopItemMapper supplies the display fields that both layouts read.
 */
package app.shop.items

import app.shop.ItemDetailsState
import app.shop.ItemNote
import app.shop.ProductDetailsState
import app.shop.SimilarItems
import app.text.UiText
import app.text.literal
import app.text.resource
import com.nortavo.neighborfavor.runner.features.shop.data.api.ContactType
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.isContactable
import com.nortavo.neighborfavor.runner.features.shop.data.api.QuantityUnit
import com.nortavo.neighborfavor.runner.features.shop.data.api.ScanDetails
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopProduct
import com.nortavo.neighborfavor.runner.features.shop.data.api.SubstitutionProduct
import com.nortavo.neighborfavor.runner.features.shop.data.api.totalIncrement
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopItemMapper
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopItem
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.toQuantityLabel

class ProductDetailsStateMapper(
    private val shopItemMapper: ShopItemMapper
) {
    fun buildProductState(
        product: ShopProduct,
        localSubstitutions: Collection<SubstitutionProduct>,
        localScannedItems: List<ScanDetails>,
        subEnabled: Boolean,
        isShoppingTipsFlag: Boolean
    ): ProductDetailsState {
        // Mapped once and reused by both layouts, then also returned in the state so callers see
        // the same item the rows were built from.
        val shopItem = shopItemMapper.map(product)
        
        // Example: with the toggle off, no local substitutions and one remote substitution, this
        // is true and the row layout is used; it is false only when all three are off or empty.
        val showItemRows = subEnabled || localSubstitutions.isNotEmpty() || product.substitutions.isNotEmpty()
        
        return ProductDetailsState(
            items = if (showItemRows) {
                buildItemRows(product, shopItem, localSubstitutions, localScannedItems)
            } else {
                buildSingleItemSection(product, shopItem, isShoppingTipsFlag)
            },
            itemNote = buildNote(product, showItemRows),
            similarItems = buildSimilarItems(product, showItemRows),
            shopItem = shopItem
        )
    }
    
    /**
     * The first row always describes the original item, even when nothing is picked yet. It is
     * followed by every local substitution and then every remote one, with no deduplication
     * between the two lists.
     */
    private fun buildItemRows(
        product: ShopProduct,
        shopItem: ShopItem,
        localSubstitutions: Collection<SubstitutionProduct>,
        localScannedItems: List<ScanDetails>
    ): List<ItemDetailsState.ReducedDetails> {
        // Local scan increments and the server's scanned weight are summed; for example no local
        // scans and a scannedWeight of 1.5 still count as picked.
        val hasPicks = localScannedItems.totalIncrement() + product.scannedWeight > 0
        // True when either source holds at least one substitution.
        val hasSubs = localSubstitutions.size + product.substitutions.size > 0
        
        // Build picked/original item row
        val pickedRow = buildPickedRow(hasPicks, hasSubs, localScannedItems, shopItem, product)
        
        // Build local substitution rows
        val localSubRows = localSubstitutions.map { sub ->
            buildSubstitutionRow(sub, isLocalSubstitution = true)
        }
        
        // Build remote substitution rows
        val remoteSubRows = product.substitutions.map { sub ->
            buildSubstitutionRow(sub, isLocalSubstitution = false)
        }
        
        // Row order is fixed: picked row, local substitutions, remote substitutions.
        return listOf(pickedRow) + localSubRows + remoteSubRows
    }
    
    /**
     * The title has three cases: a quantity plus "original item" when picked, "unavailable" when
     * nothing is picked but substitutes exist, and plain "original item" otherwise. Deleting is
     * offered only when picks and substitutes coexist and at least one pick is local, so
     * server-only picks cannot be deleted from this row.
     */
    private fun buildPickedRow(
        hasPicks: Boolean,
        hasSubs: Boolean,
        localScannedItems: List<ScanDetails>,
        shopItem: ShopItem,
        product: ShopProduct
    ) = ItemDetailsState.ReducedDetails(
        itemIdentifier = shopItem.id,
        title = if (hasPicks) {
            // Equal units, or a non-scan item, sum the picked quantity in the product's pick unit;
            // otherwise each scan counts as one unit.
            val quantityLabel = if (product.hasEqualUnits || !product.isScan) {
                // Quantity-based display when units are equal or the item is not scanned
                val scannedQty = localScannedItems.totalIncrement() + product.scannedWeight
                // Example: local increments of 0.5 plus a server scannedWeight of 1.0 give a label
                // for 1.5 in the pick unit.
                toQuantityLabel(scannedQty, product.pickUnit)
            } else {
                // Use count-based display for scan items
                val scannedCount = localScannedItems.size + product.scannedItems.size
                // Example: two local scans and one server scan give a label of 3 each, whatever
                // each scan weighed.
                toQuantityLabel(scannedCount.toFloat(), QuantityUnit.EACH)
            }
            listOf(quantityLabel, resource(ShopStrings.original_item))
        } else if (hasSubs) {
            listOf(resource(ShopStrings.unavailable))
        } else {
            listOf(resource(ShopStrings.original_item))
        },
        description = listOfNotNull(
            shopItem.quantityLabel,
            shopItem.locationLabel,
            shopItem.name,
            shopItem.size
        ),
        imageRes = when {
            // The incomplete icon appears only when something is picked and there are no
            // substitutes. Every other case, including nothing picked and no substitutes, shows
            // the substitution icon.
            hasPicks && !hasSubs -> ShopDrawables.ic_incomplete_large
            else -> ShopDrawables.ic_substitution_large
        },
        isUnavailable = !hasPicks && hasSubs,
        canDeleteItem = hasSubs && hasPicks && localScannedItems.isNotEmpty()
    )
    
    /**
     * Builds a substitution row using the same quantity-or-count rule as the picked row. Null size
     * and average weight are dropped from the description, no image is set, and only locally added
     * substitutions can be deleted.
     */
    private fun buildSubstitutionRow(
        substitution: SubstitutionProduct,
        isLocalSubstitution: Boolean
    ) = ItemDetailsState.ReducedDetails(
        itemIdentifier = substitution.id,
        title = listOf(
            if (substitution.hasEqualUnits || !substitution.isScan) {
                // Quantity-based display when units are equal or the substitution is not scanned
                toQuantityLabel(substitution.totalIncrement, substitution.pickUnit)
            } else {
                // Use count-based display for scan substitutions
                toQuantityLabel(substitution.scannedItems.size.toFloat(), QuantityUnit.EACH)
            },
            resource(ShopStrings.substitute)
        ),
        description = listOfNotNull(
            literal(substitution.name),
            substitution.size?.let { literal(it) },
            substitution.averageWeight?.let { literal(it) }
        ),
        imageRes = null,
        isUnavailable = false,
        canDeleteItem = isLocalSubstitution
    )
    
    /**
     * Produces a one-element list with full details.
     */
    private fun buildSingleItemSection(
        product: ShopProduct,
        shopItem: ShopItem,
        isShoppingTipsFlag: Boolean
    ): List<ItemDetailsState.FullDetails> {
        // Item tips are flagged only when the feature flag is on and the product has a non-blank
        // tips id. The instructions are built from the contact type and the product's special
        // instructions.
        return listOf(
            ItemDetailsState.FullDetails(
                title = listOfNotNull(shopItem.name, shopItem.size),
                description = listOfNotNull(shopItem.quantityLabel, shopItem.locationLabel),
                quantity = shopItem.quantityLabel,
                quantityUnit = shopItem.quantityUnit,
                spec = product.spec,
                isInStock = shopItem.isInStock,
                imageUrl = shopItem.image,
                hasItemTips = isShoppingTipsFlag && !product.tipsId.isNullOrBlank(),
                specialInstructions = buildInstructions(product.contactType, product.specialInstructions)
            )
        )
    }
    
    /**
     * Returns null when there are no preferred items, so the panel is omitted; its expanded state
     * follows the flag passed in, which the caller sets to showItemRows.
     */
    private fun buildSimilarItems(
        product: ShopProduct,
        isSubEnabled: Boolean
    ): SimilarItems? {
        return product.preferredItems.takeIf { it.isNotEmpty() }?.let { items ->
            SimilarItems(
                image = ShopDrawables.ic_similar_items,
                title = resource(ShopStrings.similar_items),
                items = items,
                expanded = isSubEnabled
            )
        }
    }
    
    /**
     * A null note yields no note section; the expanded state comes from the flag the caller
     * passes, showItemRows.
     */
    private fun buildNote(
        product: ShopProduct,
        isSubEnabled: Boolean
    ): ItemNote? {
        return product.notes?.let { note ->
            ItemNote(
                note = note,
                expanded = isSubEnabled
            )
        }
    }
    
    /**
     * Returns an empty list when the contact type is contactable and there are no special
     * instructions.
     */
    private fun buildInstructions(
        contactType: ContactType,
        specialInstructions: List<String>
    ): List<UiText> {
        return buildList {
            // The no-substitutions notice comes first, ahead of the literal instructions, which
            // keep their given order.
            if (!isContactable(contactType)) {
                this += resource(ShopStrings.no_substitutions_accepted)
            }
            this += specialInstructions.map { literal(it) }
        }
    }
}

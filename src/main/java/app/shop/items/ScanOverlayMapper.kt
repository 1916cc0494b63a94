/*
 * Builds the scan overlay for a product: a label summarising scans, a loading flag, a manual-entry
 * hint with its state, and whether manual-entry help can be shown. buildOverlayState is the only
 * public entry point and picks the label by the product's shopping status. Local scans and
 * substitutions are consulted only while the item is not shopped, and server-side data is used
 * after that. One in-flight substitute action drives both the overlay spinner and the manual-entry
 * spinner, split by isManualEntry, so at most one of them is set at a time.
 */
package app.shop.items

import app.shop.ItemStatus
import app.shop.ManualEntry
import app.shop.ScanLabel
import app.shop.ScanOverlay
import app.text.resource
import com.nortavo.neighborfavor.runner.features.shop.data.api.PickMethod
import com.nortavo.neighborfavor.runner.features.shop.data.api.QuantityUnit
import com.nortavo.neighborfavor.runner.features.shop.data.api.ScanDetails
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopProduct
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShoppingStatus
import com.nortavo.neighborfavor.runner.features.shop.data.api.Spec
import com.nortavo.neighborfavor.runner.features.shop.data.api.SubstitutionProduct
import com.nortavo.neighborfavor.runner.features.shop.data.api.totalIncrement
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ColorResources
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.toQuantityLabel

/**
 * Builds scan overlay state for different item statuses
 */
class ScanOverlayMapper {
    /**
     * Builds the scan count label for the product
     */
    private fun buildScanCount(
        product: ShopProduct,
        localScannedItems: List<ScanDetails> = emptyList()
    ): ScanLabel {
        // With equal units, progress is a summed quantity. For EACH it shows scanned of ordered,
        // both truncated to Int; for example 2.0 scanned of 3.0 shows 2 of 3, and 2.9 also shows
        // 2. Other units show the summed quantity in the pick unit.
        val count = if (product.hasEqualUnits) {
            val totalScanned = product.scannedWeight + localScannedItems.totalIncrement()
            val unit = product.pickUnit
            if (unit == QuantityUnit.EACH) {
                resource(
                    ShopStrings.scan_items_of,
                    totalScanned.toInt(),
                    product.quantity.toInt()
                )
            } else {
                totalScanned.run {
                    toQuantityLabel(this, unit)
                }
            }
        } else {
            // Without equal units, progress counts individual scans from the server and local
            // lists. Weighed items show only the count, since there is no target count to show
            // against.
            val totalScan = product.scannedItems.size + localScannedItems.size
            if (product.pickMethod == PickMethod.WEIGH) {
                resource(ShopStrings.scanned_items, totalScan)
            } else {
                resource(
                    ShopStrings.scan_items_of,
                    totalScan,
                    product.quantity.toInt()
                )
            }
        }
        // The tooltip appears only for non-scan items that are still not shopped, so shopped or
        // incomplete items never show it.
        val showToolTip = !product.isScan && product.status == ShoppingStatus.NOT_SHOPPED
        return ScanLabel(
            title = count,
            backgroundColor = ColorResources.green_primary,
            showToolTip = showToolTip
        )
    }

    /**
     * Counts the given scans plus every scan inside each substitution; for example one direct scan
     * and substitutions holding 2 and 0 scans give 3.
     */
    private fun buildSubstitutionScanCount(
        substitutions: Collection<SubstitutionProduct>,
        scannedItems: List<ScanDetails>
    ): ScanLabel {
        // Both arguments may be empty, which yields a count of 0 rather than the default blue
        // prompt.
        val substitutionCount = scannedItems.size + substitutions.sumOf { it.scannedItems.size }
        return ScanLabel(
            title = resource(
                ShopStrings.scanned_items,
                substitutionCount
            ),
            backgroundColor = ColorResources.green_primary,
            showToolTip = false
        )
    }
    
    /**
     * Builds scan label for display
     */
    private fun buildScanOverlay(
        shopProduct: ShopProduct,
        localSubstitutions: Collection<SubstitutionProduct>,
        localScannedItems: List<ScanDetails>
    ): ScanLabel {
        // Local substitutions take priority over local scans. Only when both are empty does the
        // blue default prompt appear, so a single local substitution switches the label to a
        // substitution count.
        return when {
            localSubstitutions.isNotEmpty() -> buildSubstitutionScanCount(
                substitutions = localSubstitutions,
                scannedItems = localScannedItems
            )
            // Passing the local scans matters here; the SHOPPED and INCOMPLETE branch calls
            // buildScanCount without them and counts server data only.
            localScannedItems.isNotEmpty() -> buildScanCount(product = shopProduct, localScannedItems = localScannedItems)
            else -> {
                // Default overlay text based on product type
                val label = if (!shopProduct.isScan) {
                    resource(ShopStrings.weight_print_scan_items)
                } else {
                    resource(ShopStrings.scan_items)
                }
                // The default prompt is blue, unlike the green progress labels, and shows the
                // tooltip for non-scan items.
                ScanLabel(
                    title = label,
                    backgroundColor = ColorResources.blue_primary,
                    showToolTip = !shopProduct.isScan
                )
            }
        }
    }
    
    /**
     * Builds complete scan overlay state including manual entry options
     */
    fun buildOverlayState(
        shopProduct: ShopProduct,
        localSubstitutions: Collection<SubstitutionProduct>,
        localScannedItems: List<ScanDetails>,
        loadingActionItem: ItemStatus?
    ): ScanOverlay =
        ScanOverlay(
            scanLabel = when (shopProduct.status) {
                // The when over ShoppingStatus has no else branch, so every status value must be
                // listed here; a new status will not compile until it gets a label.
                ShoppingStatus.NOT_SHOPPED -> buildScanOverlay(
                    shopProduct = shopProduct,
                    localSubstitutions = localSubstitutions,
                    localScannedItems = localScannedItems
                )
                // Substituted and canceled items show the server's substitutions and scans,
                // ignoring any local lists.
                ShoppingStatus.SUBSTITUTED,
                ShoppingStatus.CANCELED -> buildSubstitutionScanCount(
                    substitutions = shopProduct.substitutions,
                    scannedItems = shopProduct.scannedItems,
                )
                // Uses the default empty local list, so progress reflects server-side scans only.
                ShoppingStatus.SHOPPED,
                ShoppingStatus.INCOMPLETE -> buildScanCount(product = shopProduct)
                // Short items show a fixed red out-of-stock label without a count.
                ShoppingStatus.SHORT -> ScanLabel(
                    title = resource(ShopStrings.action_item_out_of_stock),
                    backgroundColor = ColorResources.red_primary,
                    showToolTip = false
                )
            },
            isLoading = loadingActionItem is ItemStatus.Substitute && !loadingActionItem.isManualEntry,
            manualEntry = ManualEntry(
                    manualEntryHint = resource(if (shopProduct.spec.type == Spec.Type.PLU) ShopStrings.manual_entry_hint_plu else ShopStrings.manual_entry_hint_upc),
                    isLoading = loadingActionItem is ItemStatus.Substitute && loadingActionItem.isManualEntry,
                    isEnabled = loadingActionItem == null && shopProduct.status == ShoppingStatus.NOT_SHOPPED
            ),
            canShowHelpForManualEntry = shopProduct.hasManualScanRequestedForAllScans(localScannedItems, localSubstitutions)
        )

    /**
     * For UPC products, checks that no local scan and no scan of a local substitution was entered manually
     */
    private fun ShopProduct.hasManualScanRequestedForAllScans(
        localScannedItems: List<ScanDetails>,
        localSubstitutions: Collection<SubstitutionProduct>
    ): Boolean {
        // Only UPC products can return true; PLU or any other spec type returns false before any
        // scan is inspected.
        if (spec.type === Spec.Type.UPC) {
            // No local scan was entered manually
            val validScannedItems = localScannedItems.none { it.source === ScanDetails.ScanSource.MANUAL_ENTRY }
            // No scan of a local substitution was entered manually
            val scannedItemsOfLocalSubstitute =
                localSubstitutions.map { it.scannedItems }.flatten().none {  it.source === ScanDetails.ScanSource.MANUAL_ENTRY }
            // Example: no manual local scans and one local substitution whose only scan was manual
            // gives false. With no local substitutions, all() over the empty collection is true,
            // so the result depends only on the local scans.
            return validScannedItems && (scannedItemsOfLocalSubstitute  || localSubstitutions.all {it.scannedItems.isEmpty()})
        }
        // Reached for every non-UPC spec type, so manual-entry help stays hidden for them.
        return false
    }

}

/*
 * Turns a shop product's shopping status into its three action buttons, always in the order Reset,
 * Substitute, then one of Done, Incomplete or OutOfStock. buildActionItems picks a builder by
 * status. Only NOT_SHOPPED looks at the product, the local scans and substitutions and the
 * substitution flag; every other status gets a fixed layout. All builders share loadingActionItem:
 * while it is null some buttons may be enabled, while it is set every button is disabled and the
 * button of the same type, other than Substitute, shows as loading.
 */
package app.shop.items

import app.shop.ItemStatus
import com.nortavo.neighborfavor.runner.features.shop.data.api.ContactType
import com.nortavo.neighborfavor.runner.features.shop.data.api.QuantityUnit
import com.nortavo.neighborfavor.runner.features.shop.data.api.ScanDetails
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopProduct
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShoppingStatus
import com.nortavo.neighborfavor.runner.features.shop.data.api.SubstitutionProduct
import com.nortavo.neighborfavor.runner.features.shop.data.api.totalIncrement

/**
 * Holds no state, so one instance can serve any number of products and calls.
 */
class ShopProductItemsMapper {

    fun buildActionItems(
        shopProduct: ShopProduct,
        localSubstitutions: Collection<SubstitutionProduct>,
        localScannedItems: List<ScanDetails>,
        subEnabled: Boolean,
        loadingActionItem: ItemStatus?
    ): List<ItemStatus> {
        return when (shopProduct.status) {
            ShoppingStatus.NOT_SHOPPED -> buildNotShoppedItems(
                shopProduct,
                localSubstitutions,
                subEnabled,
                localScannedItems,
                loadingActionItem
            )

            ShoppingStatus.SHOPPED -> buildShoppedItems(loadingActionItem)
            ShoppingStatus.SUBSTITUTED -> buildSubstitutedItems(loadingActionItem)
            ShoppingStatus.SHORT -> buildShortItems(loadingActionItem)
            ShoppingStatus.INCOMPLETE -> buildIncompleteItems(loadingActionItem)
            ShoppingStatus.CANCELED -> buildCanceledItems(loadingActionItem)
        }
    }

    private fun buildNotShoppedItems(
        shopProduct: ShopProduct,
        localSubstitutions: Collection<SubstitutionProduct>,
        isSubEnabled: Boolean,
        localScannedItems: List<ScanDetails>,
        loadingActionItem: ItemStatus?
    ): List<ItemStatus> {
        val scannedCount = localScannedItems.size
        // The counted total adds the scans' combined increment to each local substitution's
        // increment, so substituted units count toward the quantity; scannedCount counts scans
        // only.
        var totalItemsCounted = localScannedItems.totalIncrement()
        for (substitution in localSubstitutions) {
            totalItemsCounted += substitution.totalIncrement
        }
        val noSubs = localSubstitutions.isEmpty()

        // True only when there are no local substitutions, substitution is not enabled and the
        // product's contact type is not NONE; the result decides whether the Substitute button can
        // be enabled.
        val atLeastTwoSubsOffered =
            localSubstitutions.isEmpty() && !isSubEnabled && shopProduct.contactType != ContactType.NONE

        // Weight units never count as finished, and neither does a product without equal units
        // that is not a scan product. Equal units compare the counted total with quantity; other
        // scan products compare the number of scans. Example: quantity 3 with equal units, two
        // scans of increment 1 and one substitution of increment 1 gives a total of 3, so it
        // counts as finished.
        val finishedShopping = if (QuantityUnit.isWeightUnit(shopProduct.quantityUnit)) {
            false
        } else if (shopProduct.hasEqualUnits) {
            totalItemsCounted >= shopProduct.quantity
        } else if (shopProduct.isScan) {
            scannedCount >= shopProduct.quantity
        } else {
            false
        }
        // Order matters: a finished product with no substitutions is handled first. In the example
        // above the substitution makes noSubs false, so it falls through to the completable
        // branch. A quantity of 0 with equal units and nothing counted also counts as finished.
        return when {

            finishedShopping && noSubs -> buildEmptySubstitutionItems(loadingActionItem)

            // canDetermineIfComplete is true only when the first branch could have applied but
            // finishedShopping was false, so in that case the counted amount is known to be below
            // the quantity.
            totalItemsCounted > 0 -> buildCompletableItems(
                loadingActionItem,
                atLeastTwoSubsOffered,
                noSubs && !QuantityUnit.isWeightUnit(shopProduct.quantityUnit) &&
                    (shopProduct.hasEqualUnits || shopProduct.isScan)
            )

            else -> buildSubButtonItems(loadingActionItem, atLeastTwoSubsOffered)
        }
    }

    private fun buildIncompleteItems(
        loadingActionItem: ItemStatus?
    ): List<ItemStatus> {
        return listOf(
            ItemStatus.Reset(
                enabledState = loadingActionItem == null,
                isLoading = loadingActionItem is ItemStatus.Reset
            ),
            ItemStatus.Substitute(
                enabledState = false
            ),
            ItemStatus.Incomplete(
                enabledState = false,
                isLoading = loadingActionItem is ItemStatus.Incomplete
            )
        )
    }

    /**
     * Used once something has been counted but the item is not finished. Reset and the third
     * button are enabled only while nothing is loading.
     */
    private fun buildCompletableItems(
        loadingActionItem: ItemStatus?,
        isSubButtonEnabled: Boolean,
        canDetermineIfComplete: Boolean
    ): List<ItemStatus> {
        return listOf(
            ItemStatus.Reset(
                enabledState = loadingActionItem == null,
                isLoading = loadingActionItem is ItemStatus.Reset
            ),
            ItemStatus.Substitute(
                enabledState = loadingActionItem == null && isSubButtonEnabled
            ),
            if (canDetermineIfComplete) {
                // The count is known to be short of the quantity, so the third button is
                // Incomplete.
                ItemStatus.Incomplete(
                    enabledState = loadingActionItem == null,
                    isLoading = loadingActionItem is ItemStatus.Incomplete
                )
            } else {
                // Completion cannot be judged from the counts here, because of substitutions,
                // weight units or no countable unit, so the third button is Done.
                ItemStatus.Done(
                    enabledState = loadingActionItem == null,
                    isLoading = loadingActionItem is ItemStatus.Done
                )
            }
        )
    }

    private fun buildShortItems(loadingActionItem: ItemStatus?): List<ItemStatus> {
        return listOf(
            ItemStatus.Reset(
                enabledState = loadingActionItem == null,
                isLoading = loadingActionItem is ItemStatus.Reset
            ),
            ItemStatus.Substitute(
                enabledState = false
            ),
            ItemStatus.OutOfStock(
                enabledState = false,
                isLoading = loadingActionItem is ItemStatus.OutOfStock
            )
        )
    }

    /**
     * Used when nothing has been counted, so Reset stays disabled; OutOfStock is enabled while
     * idle, and Substitute is enabled only when the flag allows it.
     */
    private fun buildSubButtonItems(
        loadingActionItem: ItemStatus?,
        subsEnabled: Boolean
    ): List<ItemStatus> {
        return listOf(
            ItemStatus.Reset(
                enabledState = false,
                isLoading = loadingActionItem is ItemStatus.Reset
            ),
            ItemStatus.Substitute(loadingActionItem == null && subsEnabled),
            ItemStatus.OutOfStock(
                enabledState = loadingActionItem == null,
                isLoading = loadingActionItem is ItemStatus.OutOfStock
            )
        )
    }

    /**
     * Builds the same list as buildShoppedItems: only Reset can be enabled, and only while idle.
     */
    private fun buildSubstitutedItems(loadingActionItem: ItemStatus?): List<ItemStatus> {
        return listOf(
            ItemStatus.Reset(
                enabledState = loadingActionItem == null,
                isLoading = loadingActionItem is ItemStatus.Reset
            ),
            ItemStatus.Substitute(
                enabledState = false
            ),
            ItemStatus.Done(
                enabledState = false,
                isLoading = loadingActionItem is ItemStatus.Done
            )
        )
    }

    private fun buildShoppedItems(loadingActionItem: ItemStatus?): List<ItemStatus> {
        return listOf(
            ItemStatus.Reset(
                enabledState = loadingActionItem == null,
                isLoading = loadingActionItem is ItemStatus.Reset
            ),
            ItemStatus.Substitute(
                enabledState = false
            ),
            ItemStatus.Done(
                enabledState = false,
                isLoading = loadingActionItem is ItemStatus.Done
            )
        )
    }

    /**
     * Used for a finished product with no substitutions: Reset and Done are enabled while idle,
     * and Substitute is disabled.
     */
    private fun buildEmptySubstitutionItems(
        loadingActionItem: ItemStatus?
    ): List<ItemStatus> {
        return listOf(
            ItemStatus.Reset(
                enabledState = loadingActionItem == null,
                isLoading = loadingActionItem is ItemStatus.Reset
            ),
            ItemStatus.Substitute(
                enabledState = false
            ),
            ItemStatus.Done(
                enabledState = loadingActionItem == null,
                isLoading = loadingActionItem is ItemStatus.Done
            )
        )
    }

    /**
     * A canceled product gets every button disabled; only the loading flags still follow
     * loadingActionItem.
     */
    private fun buildCanceledItems(
        loadingActionItem: ItemStatus?
    ) = listOf(
        ItemStatus.Reset(
            enabledState = false,
            isLoading = loadingActionItem is ItemStatus.Reset
        ),
        ItemStatus.Substitute(
            enabledState = false
        ),
        ItemStatus.OutOfStock(
            enabledState = false,
            isLoading = loadingActionItem is ItemStatus.OutOfStock
        )
    )
}

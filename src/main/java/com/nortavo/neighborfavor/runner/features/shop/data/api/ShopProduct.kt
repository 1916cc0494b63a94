package com.nortavo.neighborfavor.runner.features.shop.data.api

import kotlinx.serialization.Serializable

/**
 * One ordered item with what was picked for it: its scans, its substitutions and its status.
 */
@Serializable
data class ShopProduct(
    val id: String,
    val shoppingSequence: Int,
    val name: String,
    val quantity: Float,
    val quantityUnit: QuantityUnit,
    val pickUnit: QuantityUnit,
    val imageUrl: String?,
    val averageWeight: String?,
    val size: String?,
    val category: String?,
    val upcs: List<String>,
    val location: ProductLocation?,
    val status: ShoppingStatus,
    val scannedItems: List<ScanDetails>,
    val requiresIdCheck: Boolean,
    val pickMethod: PickMethod,
    val isInStock: Boolean,
    val spec: Spec,
    val notes: String?,
    val specialInstructions: List<String>,
    val contactType: ContactType,
    val preferredItems: List<PreferredItem>,
    val substitutions: List<SubstitutionProduct>,
    val tipsId: String?,
    val shortReason: String? = null,
) {
    val hasEqualUnits get() = quantityUnit == pickUnit
    val isScan get() = pickMethod == PickMethod.SCAN

    /** Total picked over all scans (count or weight, in the pick unit). */
    val scannedWeight: Float
        get() = scannedItems.totalIncrement()
}

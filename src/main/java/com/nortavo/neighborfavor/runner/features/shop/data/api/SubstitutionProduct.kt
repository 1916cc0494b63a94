/*
 * Serializable product record that holds location, scan history, unit and pick-method data, plus
 * flags derived from those fields and a running scan total.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.api

import kotlinx.serialization.Serializable

@Serializable
data class SubstitutionProduct(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val location: ProductLocation?,
    val scannedItems: List<ScanDetails> = emptyList(),
    val quantityUnit: QuantityUnit = QuantityUnit.EACH,
    val size: String? = null,
    val averageWeight: String? = null,
    val isInStock: Boolean = true,
    val category: String? = null,
    val upcs: List<String> = emptyList(),
    val requiresIdCheck: Boolean = false,
    val shortReason: String? = null,
    val pickUnit: QuantityUnit = QuantityUnit.EACH,
    val pickMethod: PickMethod = PickMethod.SCAN
) {
    /**
     * Evaluated once when the object is built; with defaults both units are EACH, so this is true.
     */
    val hasEqualUnits = quantityUnit == pickUnit
    val isScan = pickMethod == PickMethod.SCAN

    /**
     * Has no backing field, so each read recomputes from scannedItems.
     */
    val totalIncrement: Float
        get() = scannedItems.totalIncrement()
}

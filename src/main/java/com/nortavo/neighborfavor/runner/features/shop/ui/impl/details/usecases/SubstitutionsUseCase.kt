/*
 * Keeps an in-memory list of substitution products for an order and exposes it as a read-only
 * StateFlow. A scan either updates listed products, matched by UPC or by id, or appends a new
 * product; a UPC with no match is first looked up in the repository. Every scan goes through
 * applyBarcodeScan, which may throw QuantityNeededException instead of recording the scan. clear
 * and removeSubstitution only shrink the list.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases

import app.shop2.ShopOrderRepository
import com.nortavo.neighborfavor.runner.features.shop.data.api.SubstitutionProduct
import com.nortavo.neighborfavor.runner.features.shop.data.api.addScan
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.needsWeightEntryForItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SubstitutionsUseCase(private val shoppingRepository: ShopOrderRepository) {
    private val _substitutions = MutableStateFlow<List<SubstitutionProduct>>(emptyList())
    val substitutions: StateFlow<List<SubstitutionProduct>> = _substitutions.asStateFlow()

    fun clear() {
        _substitutions.update { emptyList() }
    }

    /**
     * Every product whose upcs contain the scanned UPC gets the scan, so two products sharing a
     * UPC both change; only when none match is a fetched product appended.
     */
    suspend operator fun invoke(orderId: String, productId: String, barcodeDetails: BarcodeDetails, isManualEntry: Boolean) {
        _substitutions.update { prevSubs ->
            var found = false
            val newSubs = prevSubs.map {
                if (it.upcs.contains(barcodeDetails.upc)) {
                    found = true
                    it.applyBarcodeScan(barcodeDetails, isManualEntry)
                } else {
                    it
                }
            }
            if (found) {
                return@update newSubs
            } else {
                // No known substitution carries this UPC, so look it up in the repository
                val fetched = fetchProduct(orderId, productId, barcodeDetails.upc).applyBarcodeScan(barcodeDetails, isManualEntry)
                return@update newSubs + fetched
            }
        }
    }

    /**
     * Matches by id instead of UPC, and when the product isn't listed it appends the given product
     * itself, scanned, without any repository lookup.
     */
    fun applyScanToSubstitutions(barcodeDetails: BarcodeDetails, isManualEntry: Boolean, substitutionProduct: SubstitutionProduct) {
        _substitutions.update { prevSubs ->
            var found = false
            val newSubs = prevSubs.map {
                if (it.id == substitutionProduct.id) {
                    found = true
                    it.applyBarcodeScan(barcodeDetails, isManualEntry)
                } else {
                    it
                }
            }
            if (found) {
                return@update newSubs
            } else {
                return@update newSubs + substitutionProduct.applyBarcodeScan(barcodeDetails, isManualEntry)
            }
        }
    }

    /**
     * Drops every entry with this id; an unknown id leaves the list unchanged.
     */
    fun removeSubstitution(itemId: String) {
        _substitutions.update { prevSubs ->
            prevSubs.filterNot {
                it.id == itemId
            }
        }
    }

    private suspend fun fetchProduct(orderId: String, productId: String, barcode: String): SubstitutionProduct {
        return shoppingRepository.findSubstitution(orderId, productId, barcode)
    }

    /**
     * Returns a copy of the product, so the objects already in the list are not changed.
     */
    private fun SubstitutionProduct.applyBarcodeScan(barcodeDetails: BarcodeDetails, isManualEntry: Boolean): SubstitutionProduct {
        if (needsWeightEntryForItem(barcodeDetails.weight, isManualEntry, barcodeDetails.isGS1Barcode)) {
            throw QuantityNeededException(this)
        }
        return copy(
            scannedItems = this.scannedItems.addScan(barcodeDetails.barcode, isManualEntry, barcodeDetails.weight ?: 1f, pickUnit),
        )
    }
}

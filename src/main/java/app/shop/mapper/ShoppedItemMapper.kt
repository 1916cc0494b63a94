/*
 * Flattens shop products into the DTO list sent for shopped items, emitting each product followed
 * by its substitutions, each with its scans converted to scanned-UPC DTOs.
 */
package app.shop.mapper

import com.nortavo.neighborfavor.runner.features.shop.data.api.ScanDetails
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopProduct
import com.nortavo.neighborfavor.runner.features.shop.data.impl.models.ScannedUPCDto
import com.nortavo.neighborfavor.runner.features.shop.data.impl.models.ShoppedItemDto

class ShoppedItemMapper {

    private fun mapScannedItems(scannedItems: List<ScanDetails>): List<ScannedUPCDto> {
        // Keeps scan order; the fourth argument is always null and the unit goes through toString,
        // so the enum's string form is what is sent.
        return scannedItems.map { scan ->
            ScannedUPCDto(
                scan.identifier,
                scan.pickCount,
                scanSourceName(scan.source),
                null,
                scan.unit.toString()
            )
        }
    }

    private fun scanSourceName(scanSource: ScanDetails.ScanSource): String {
        // Exhaustive when over the enum, so adding a scan source fails compilation until a wire
        // name is chosen here.
        return when(scanSource) {
            ScanDetails.ScanSource.SCANNER -> "scanner"
            ScanDetails.ScanSource.MANUAL_ENTRY -> "manual_entry"
        }
    }

    fun mapProduct(product: ShopProduct): List<ShoppedItemDto> {
        val parentItem = ShoppedItemDto(
            product.id,
            mapScannedItems(product.scannedItems),
            null,
            product.name,
            product.size,
            product.category,
            product.averageWeight,
            null,
            null,
            product.requiresIdCheck,
            product.quantityUnit.toString(),
            product.pickUnit.toString(),
            product.pickMethod.toString(),
            product.shortReason
        )
        // Each substitution passes the parent's id as its third argument, which the parent itself
        // leaves null, linking substitutes to the product they replace.
        val substitutions = product.substitutions.map { substitution ->
            ShoppedItemDto(
                substitution.id,
                mapScannedItems(substitution.scannedItems),
                product.id,
                substitution.name,
                substitution.size,
                substitution.category,
                substitution.averageWeight,
                null,
                null,
                substitution.requiresIdCheck,
                substitution.quantityUnit.toString(),
                substitution.pickUnit.toString(),
                substitution.pickMethod.toString(),
                substitution.shortReason
            )
        }
        // A product with two substitutions yields three DTOs: the parent first, then the
        // substitutions in their original order.
        return listOf(parentItem) + substitutions
    }

    /**
     * Concatenates per-product results in input order; an empty list gives an empty result.
     */
    fun mapProducts(products: List<ShopProduct>): List<ShoppedItemDto> {
        val shoppedItems = mutableListOf<ShoppedItemDto>()
        products.forEach { product ->
            shoppedItems.addAll(mapProduct(product))
        }
        return shoppedItems
    }
}

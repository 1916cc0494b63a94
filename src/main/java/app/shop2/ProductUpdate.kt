/*
 * Bundles one product's new shopping status, optional short reason, scanned items and
 * substitutions; ShopOrderRepository.updateProducts accepts a map of these.
 */
package app.shop2

import com.nortavo.neighborfavor.runner.features.shop.data.api.ScanDetails
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShoppingStatus
import com.nortavo.neighborfavor.runner.features.shop.data.api.SubstitutionProduct

data class ProductUpdate(
    val productId: String,
    val status: ShoppingStatus,
    val shortReason: String?,
    val scannedItems: List<ScanDetails>,
    val substitutions: List<SubstitutionProduct>
)

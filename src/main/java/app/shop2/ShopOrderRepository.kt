/*
 * Declares the operations on a shop order identified by a string ID. They cover loading the order
 * once or as a stream of API responses, recording scans, picks, shortages and substitutions per
 * product, and moving the order through its stages to finish or cancel it. Shopping status is read
 * from one shared flow, apart from these per-order calls.
 */
package app.shop2

import network.ApiResponse
import com.nortavo.neighborfavor.runner.features.shop.data.api.ScanDetails
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopOrder
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopOrderStage
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShoppingMethod
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShoppingStatus
import com.nortavo.neighborfavor.runner.features.shop.data.api.SubstitutionProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface ShopOrderRepository {
    /**
     * The nullable result means callers must handle a missing order, as with getShopOrderStatus
     * and getQrCode. getAuditResult and findSubstitution declare non-null results.
     */
    suspend fun getShopOrder(orderId: String): ShopOrder?

    suspend fun getShopOrderStatus(orderId: String): ShopOrderStatus?

    suspend fun updateStage(orderId: String, stage: ShopOrderStage)

    /**
     * Omitting shoppingMethod, or null, requests the BELRITRA variant.
     */
    fun getOrderDetails(orderId: String, shoppingMethod: ShoppingMethod? = ShoppingMethod.BELRITRA): Flow<ApiResponse<ShopOrder>>

    suspend fun updateProduct(orderId: String, productId: String, scannedItems: List<ScanDetails>, substitutions: List<SubstitutionProduct>?)

    /**
     * Takes many product updates in one call; because they arrive in a Map, each string key
     * carries exactly one ProductUpdate.
     */
    suspend fun updateProducts(orderId: String, updates: Map<String, ProductUpdate>)

    suspend fun addScannedItems(orderId: String, productId: String, scannedItems: List<ScanDetails>)

    suspend fun removeItem(orderId: String, productId: String)

    suspend fun recordScans(orderId: String, productId: String, scannedItems: List<ScanDetails>)

    suspend fun pickItem(orderId: String, productId: String)

    /**
     * cacheOnly is true unless the caller passes false, and unShoppedItem uses the same default.
     */
    suspend fun shortItem(orderId: String, productId: String, cacheOnly: Boolean = true)

    suspend fun unShoppedItem(orderId: String, productId: String, cacheOnly: Boolean = true)

    /**
     * Takes no order ID, so a collector receives statuses without naming an order.
     */
    fun observeShoppingStatus(): SharedFlow<ShoppingStatus>

    suspend fun finishShopping(orderId: String)

    suspend fun shoppingNotesViewed(orderId: String)

    suspend fun cancelShopping(orderId: String)

    suspend fun findSubstitution(
        orderId: String,
        itemId: String,
        upc: String
    ): SubstitutionProduct

    suspend fun verifyBypassPin(orderId: String, byPassPin: String)

    suspend fun getAuditResult(orderId: String): AuditResult

    suspend fun getQrCode(orderId: String): QRCode?
}

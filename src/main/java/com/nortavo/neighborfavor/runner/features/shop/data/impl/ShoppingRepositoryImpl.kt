/*
 * Keeps a cached shop order consistent with the fulfillment and shop-favor services while a runner
 * shops it, and converts failed HTTP calls into typed errors. Reads go through the shop order
 * store, and writes go through updateShopOrderOrThrow, which loads the current order and writes
 * back whatever request its block builds. The per-item actions all go through writeShoppingStatus.
 * It rewrites one product, emits the new status on a shared flow and, unless cacheOnly is set,
 * pushes the product to the server before the store write. Most error handling reads a warnings
 * body from the HTTP error and maps its first warning into a domain exception.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import org.mobilenativefoundation.store.store5.StoreWriteRequest
import timber.log.Timber
import com.nortavo.neighborfavor.runner.data.core.WarningsErrorDTO
import com.nortavo.neighborfavor.runner.features.shop.data.api.AuditByPassError
import com.nortavo.neighborfavor.runner.features.shop.data.api.AuditResultNotReadyError
import com.nortavo.neighborfavor.runner.features.shop.data.api.AuditResultTerminalError
import com.nortavo.neighborfavor.runner.features.shop.data.api.AuditResultUnknownError
import com.nortavo.neighborfavor.runner.features.shop.data.api.CartReviewError
import com.nortavo.neighborfavor.runner.features.shop.data.api.QuantityUnit
import com.nortavo.neighborfavor.runner.features.shop.data.api.ScanDetails
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopCancelationException
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopOrder
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopOrderNotFoundException
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopOrderStage
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopProduct
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopProductNotFoundException
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopProductUpdateException
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShoppingMethod
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShoppingStatus
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShortReason
import com.nortavo.neighborfavor.runner.features.shop.data.api.SubstitutionException
import com.nortavo.neighborfavor.runner.features.shop.data.api.SubstitutionProduct
import com.nortavo.neighborfavor.runner.features.shop.data.impl.models.ByPassAuditRequest
import com.nortavo.neighborfavor.runner.features.shop.data.impl.models.ShoppedItemsRequest
import com.nortavo.neighborfavor.runner.features.shop.data.impl.models.SubstitutionDetailsRequest
import com.squareup.moshi.Moshi
import imageauth.ImageAuthProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import network.ApiResponse
import kotlinx.coroutines.flow.onEach
import app.shop.mapper.ShoppedItemMapper
import app.shop.mapper.WarningMapper
import okhttp.retry.withNetworkRequestRetryPolicy
import retrofit2.HttpException
import app.shop2.AuditResult
import app.shop2.ProductUpdate
import app.shop2.QRCode
import app.shop2.ShopFavorRepository
import app.shop2.ShopOrderRepository
import app.shop2.ShopOrderStatus
import java.util.concurrent.CancellationException

/**
 * This takes care of changes to the ShopOrder for a given orderId
 */
class ShoppingRepositoryImpl(
    private val shopFavorService: ShopFavorService,
    private val fulfillmentService: FulfillmentService,
    private val substitutionProductMapper: ShopOrderItemMapper,
    private val shoppedItemDtoMapper: ShoppedItemMapper,
    private val warningDtoMapper: WarningMapper,
    private val imageAuthProvider: ImageAuthProvider,
    private val shopOrderStore: ShopOrderStoreProvider,
    private val shopExperienceAvailability: ShopFavorRepository,
    private val moshi: Moshi,
) : ShopOrderRepository {

    /**
     * The flow has no replay and no buffer, so emit suspends until every current collector has
     * taken the value. A status emitted while nobody collects is dropped, and a late subscriber
     * never sees earlier statuses.
     */
    private val _statusChanges = MutableSharedFlow<ShoppingStatus>()
    override fun observeShoppingStatus(): SharedFlow<ShoppingStatus> = _statusChanges.asSharedFlow()

    /**
     * Reads the raw error body and decodes it with Moshi as a WarningsErrorDTO. It returns null
     * when there is no response, no body, or the decoded JSON is null.
     */
    private fun parseWarningsError(retrofitException: HttpException): WarningsErrorDTO? {
        return try {
            retrofitException.response()?.errorBody()?.string()
                ?.let { moshi.adapter(WarningsErrorDTO::class.java).fromJson(it) }
        } catch (e: Exception) {
            // Any failure while reading or decoding is logged here and turned into null. Callers
            // then fall back to their default message or rethrow the original HttpException.
            Timber.tag("ShoppingRepositoryImpl").e(e, "Unable to parse the warnings error response")
            null
        }
    }

    /**
     * The order may be null when the store has nothing for this id, and it is passed through to
     * fetchOrderStatus unchanged.
     */
    override suspend fun getShopOrderStatus(orderId: String): ShopOrderStatus? {
        val shopOrder = getShopOrder(orderId)
        return shopExperienceAvailability.fetchOrderStatus(shopOrder)
    }

    /**
     * Records the scans but keeps the product INCOMPLETE. The update still goes to the server,
     * because cacheOnly is false.
     */
    override suspend fun addScannedItems(orderId: String, productId: String, scannedItems: List<ScanDetails>) {
        writeShoppingStatus(
            orderId = orderId,
            productId = productId,
            status = ShoppingStatus.INCOMPLETE,
            cacheOnly = false,
            scannedItems = scannedItems,
        )
    }

    override fun getOrderDetails(
        orderId: String,
        shoppingMethod: ShoppingMethod?,
    ): Flow<ApiResponse<ShopOrder>> {
        // Streams cached data only, since the second argument turns off a refresh from the
        // network. Each emission first triggers a status fetch for its data, then is converted to
        // an ApiResponse.
        Timber.d("getOrderDetails() $orderId")
        return shopOrderStore.store.stream<Any>(StoreReadRequest.cached(ShopOrderParams.GetShopOrder(orderId, shoppingMethod = shoppingMethod), false))
            .onEach {
                // The status fetched here is thrown away; only the call itself matters, and for
                // responses without data it receives null.
                shopExperienceAvailability.fetchOrderStatus(it.dataOrNull())
                Unit
            }
            .map { it.toApiResponse() }
    }

    /**
     * The write uses the LocalUpdateShopOrder key, while the product-level writes use
     * UpdateShopOrder. It throws ShopOrderNotFoundException when no order is cached.
     */
    override suspend fun shoppingNotesViewed(orderId: String) {
        updateShopOrderOrThrow(orderId) { currentShopOrder ->
            StoreWriteRequest.of(
                ShopOrderParams.LocalUpdateShopOrder(orderId),
                currentShopOrder.copy(notes = currentShopOrder.notes.copy(hasBeenViewed = true)),
            )
        }
    }

    /**
     * Only HttpException is translated here. A cancellation or any other exception from the
     * request or the mapper passes through unchanged.
     */
    override suspend fun findSubstitution(orderId: String, itemId: String, upc: String): SubstitutionProduct {
        return try {
            substitutionProductMapper.toItem(
                withNetworkRequestRetryPolicy(3) {
                    fulfillmentService.getSubstitutionDetails(orderId, itemId, SubstitutionDetailsRequest(upc))
                },
            )
        } catch (e: HttpException) {
            // Only the first mapped warning is used. With no parseable body or no warnings, the
            // original HttpException is rethrown as is.
            val warning = warningDtoMapper.mapWarnings(parseWarningsError(e)?.warnings ?: emptyList()).firstOrNull()
            throw warning?.let { SubstitutionException(it, e) } ?: e
        }
    }

    /**
     * Submits every product of the cached order for cart review first. A QR code is returned only
     * if that review call succeeds.
     */
    override suspend fun getQrCode(orderId: String): QRCode {
        val shopOrder = getShopOrder(orderId)
            ?: throw ShopOrderNotFoundException("auditShoppingCart ShopOrder not found for orderId: $orderId")
        try {
            withNetworkRequestRetryPolicy(3) {
                fulfillmentService.reviewShoppingCart(
                    orderId,
                    ShoppedItemsRequest(
                        shoppedItems = shoppedItemDtoMapper.mapProducts(shopOrder.shopProducts),
                    ),
                )
            }
        } catch (e: HttpException) {
            // HTTP 400 uses the server's message or "Failed to validate cart state", and every
            // other code uses the server's message or "Unknown error". In both cases the result is
            // wrapped in CartReviewError.
            Timber.e(Throwable(e), "auditShoppingCart error")
            val message = when (e.code()) {
                400 -> {
                    parseWarningsError(e)?.message ?: "Failed to validate cart state"
                }
                else -> parseWarningsError(e)?.message ?: "Unknown error"
            }
            throw CartReviewError(message, e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw CartReviewError("Unknown error", e)
        }
        // For orderId "A1" this appends "fulfillment/api/v1/orders/A1/qr_code" to the base URL, so
        // the base URL is expected to end with a slash.
        val imageUrl = imageAuthProvider.baseUrl() + String.format("fulfillment/api/v1/orders/%s/qr_code", orderId)
        // The auth value is the literal prefix "favorToken:" followed by the provider's current
        // token. It is built after the review call completes.
        val imageUrlAuth = "favorToken:${imageAuthProvider.authToken()}"
        return QRCode(imageUrl, imageUrlAuth)
    }

    override suspend fun getShopOrder(orderId: String): ShopOrder? {
        Timber.d("getShopOrder() $orderId")
        // Every read and write helper in this class gets the current order through this call, with
        // skipRemote set to false.
        return shopOrderStore.store.get(ShopOrderParams.GetShopOrder(orderId, skipRemote = false))
    }

    override suspend fun updateStage(orderId: String, stage: ShopOrderStage) {
        Timber.d("changeShoppingStage(orderId: $orderId, stage: $stage)")
        updateShopOrderOrThrow(orderId) { currentShopOrder ->
            StoreWriteRequest.of(
                ShopOrderParams.LocalUpdateShopOrder(orderId),
                currentShopOrder.copy(stage = stage),
            )
        }
    }

    /**
     * Products whose id is not a key in the map stay unchanged, and keys that match no product are
     * ignored. Unlike writeShoppingStatus, this path emits no status and makes no server call.
     */
    override suspend fun updateProducts(orderId: String, updates: Map<String, ProductUpdate>) {
        updateShopOrderOrThrow(orderId) { shopOrder ->
            val updated = shopOrder.copy(shopProducts = shopOrder.shopProducts.map { product ->
                updates[product.id]?.let { update ->
                    product.copy(status = update.status, scannedItems = update.scannedItems, substitutions = update.substitutions, shortReason = update.shortReason)
                } ?: product
            })
            StoreWriteRequest.of(ShopOrderParams.UpdateShopOrder(orderId), updated)
        }
    }

    private suspend fun updateShopOrderOrThrow(
        orderId: String,
        block: suspend (ShopOrder) -> StoreWriteRequest<ShopOrderParams, ShopOrder, ShopOrder>,
    ) {
        // Logs and throws ShopOrderNotFoundException before the block runs, so a missing order
        // means no write and no side effects from the block.
        val shopOrder = getShopOrder(orderId) ?: run {
            val e = ShopOrderNotFoundException("Cannot perform writeShoppingStatus() as there is no ShopOrder available")
            Timber.e(e)
            throw e
        }
        // The block runs after the order is read and before the write, so any exception it throws
        // cancels the store write.
        shopOrderStore.store.write(block(shopOrder))
    }

    private suspend fun writeShoppingStatus(
        orderId: String,
        productId: String,
        status: ShoppingStatus,
        cacheOnly: Boolean,
        scannedItems: List<ScanDetails> = emptyList(),
        substitutions: List<SubstitutionProduct> = emptyList(),
        shortReason: ShortReason? = null,
    ) {
        // Fields that the caller leaves out are reset, not kept: scans and substitutions become
        // empty lists and shortReason becomes null. For example, shortItem clears any earlier
        // scans.
        Timber.d("write shopping status orderId: $orderId, productId: $productId, status: $status")
        updateShopOrderOrThrow(orderId) { shopOrder ->
            var updatedShopProduct: ShopProduct? = null
            // Only the product with a matching id is replaced. The local variable keeps the
            // replacement, so the code below can tell whether a match was found.
            val updatedShopOrder = shopOrder.copy(
                shopProducts = shopOrder.shopProducts.map { product ->
                    if (product.id == productId) {
                        product.copy(
                            status = status,
                            scannedItems = scannedItems,
                            substitutions = substitutions,
                            shortReason = shortReason?.toString(),
                        ).also { updatedShopProduct = it }
                    } else product
                },
            )

            // The status is emitted before the server call and before the store write. If a
            // blocking send throws, collectors have already seen the status, but the order is
            // never written.
            if (updatedShopProduct != null) {
                _statusChanges.emit(status)
            } else {
                // With no matching product, the unchanged order is still written back and nothing
                // is sent to the server.
                Timber.e(ShopProductNotFoundException(), "When updating shopping status, productId: $productId not found")
            }

            // The server is called only when cacheOnly is false and a product matched.
            val shouldSend = if (cacheOnly) null else updatedShopProduct
            if (shouldSend != null) {
                sendShopProductUpdate(shouldSend, orderId)
            }

            StoreWriteRequest.of(
                ShopOrderParams.UpdateShopOrder(orderId),
                updatedShopOrder,
            )
        }
    }

    private suspend fun sendShopProductUpdate(shopProduct: ShopProduct, orderId: String) {
        // Decides whether a failed send should stop the local write. SUBSTITUTED always blocks,
        // and SHOPPED or INCOMPLETE block only when the pick unit is not EACH. For example, a
        // SHOPPED EACH item fails silently, a SHOPPED item with another unit throws, and SHORT or
        // NOT_SHOPPED never block.
        val isEachItem = shopProduct.pickUnit == QuantityUnit.EACH
        val isSubstitutedItem = shopProduct.status == ShoppingStatus.SUBSTITUTED
        val isShoppedItem = shopProduct.status == ShoppingStatus.SHOPPED
        val isIncompleteItem = shopProduct.status == ShoppingStatus.INCOMPLETE
        val shouldBlockOnFailure = isSubstitutedItem || (!isEachItem && (isShoppedItem || isIncompleteItem))

        try {
            withNetworkRequestRetryPolicy(3) {
                // NOT_SHOPPED removes the item from the server cart. Every other status, SHORT
                // included, sends the mapped product as an add.
                if (shopProduct.status == ShoppingStatus.NOT_SHOPPED) {
                    fulfillmentService.removeItemFromShoppingCart(orderId, shopProduct.id)
                } else {
                    fulfillmentService.addItemToShoppingCart(
                        orderId = orderId,
                        itemId = shopProduct.id,
                        body = ShoppedItemsRequest(
                            shoppedItems = shoppedItemDtoMapper.mapProduct(shopProduct),
                        ),
                    )
                }
            }
        } catch (e: HttpException) {
            // A non-blocking HTTP failure is swallowed here without logging. A blocking one is
            // thrown as a ShopProductUpdateException when a warning can be mapped, and otherwise
            // as the raw HttpException.
            if (shouldBlockOnFailure) {
                val warnings = parseWarningsError(e)?.warnings ?: emptyList()
                val warning = warningDtoMapper.mapWarnings(warnings).firstOrNull()
                throw warning?.let { ShopProductUpdateException(it, e) } ?: e
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Non-HTTP failures are always logged, but they are rethrown only for the blocking
            // cases.
            Timber.e(e, "When updating shopping status of productId: ${shopProduct.id}")
            if (shouldBlockOnFailure) {
                throw e
            }
        }
    }

    override suspend fun recordScans(orderId: String, productId: String, scannedItems: List<ScanDetails>) {
        writeShoppingStatus(
            orderId = orderId,
            productId = productId,
            status = ShoppingStatus.SHOPPED,
            scannedItems = scannedItems,
            cacheOnly = false,
        )
    }

    /**
     * Always records the NOT_AVAILABLE reason. It is stored as the enum's toString value.
     */
    override suspend fun shortItem(orderId: String, productId: String, cacheOnly: Boolean) {
        writeShoppingStatus(
            orderId = orderId,
            productId = productId,
            status = ShoppingStatus.SHORT,
            cacheOnly = cacheOnly,
            shortReason = ShortReason.NOT_AVAILABLE,
        )
    }

    /**
     * A null substitutions list becomes empty. Because the status is SUBSTITUTED, a failed send
     * always blocks the write.
     */
    override suspend fun updateProduct(orderId: String, productId: String, scannedItems: List<ScanDetails>, substitutions: List<SubstitutionProduct>?) {
        writeShoppingStatus(
            orderId = orderId,
            productId = productId,
            status = ShoppingStatus.SUBSTITUTED,
            scannedItems = scannedItems,
            substitutions = substitutions ?: emptyList(),
            cacheOnly = false,
        )
    }

    /**
     * Marks the product SUBSTITUTED with empty scans and substitutions. The change stays in the
     * cache only, so nothing is sent.
     */
    override suspend fun removeItem(orderId: String, productId: String) {
        writeShoppingStatus(
            orderId = orderId,
            productId = productId,
            status = ShoppingStatus.SUBSTITUTED,
            cacheOnly = true,
        )
    }

    /**
     * When cacheOnly is false, this is the path that removes the item from the server cart.
     */
    override suspend fun unShoppedItem(orderId: String, productId: String, cacheOnly: Boolean) {
        writeShoppingStatus(
            orderId = orderId,
            productId = productId,
            status = ShoppingStatus.NOT_SHOPPED,
            cacheOnly = cacheOnly,
        )
    }

    /**
     * Marks the product SHOPPED locally, with no scans and no server call.
     */
    override suspend fun pickItem(orderId: String, productId: String) {
        writeShoppingStatus(
            orderId = orderId,
            productId = productId,
            status = ShoppingStatus.SHOPPED,
            cacheOnly = true,
        )
    }

    /**
     * Changes only the local stage through updateStage; no service call is made.
     */
    override suspend fun finishShopping(orderId: String) = updateStage(orderId, ShopOrderStage.COMPLETED)

    /**
     * Only HttpException is mapped, to ShopCancelationException built from the first warning.
     * Without a warning, the HttpException itself is rethrown.
     */
    override suspend fun cancelShopping(orderId: String) {
        try {
            withNetworkRequestRetryPolicy(3) {
                shopFavorService.cancelShopOrder(orderId)
            }
        } catch (e: HttpException) {
            val warning = warningDtoMapper.mapWarnings(parseWarningsError(e)?.warnings ?: emptyList()).firstOrNull()
            throw warning?.let { ShopCancelationException(it, e) } ?: e
        }
    }

    /**
     * Maps status codes to errors. 401 and 403 are terminal and carry the server's message, which
     * may be null. 404 means the result is not ready yet. Any other code or failure becomes
     * AuditResultUnknownError.
     */
    override suspend fun getAuditResult(orderId: String): AuditResult {
        return try {
            val result = withNetworkRequestRetryPolicy(3) {
                fulfillmentService.getAuditResult(orderId)
            }
            AuditResult(
                isPassed = result.result,
                method = result.method,
                failureReason = result.failureReason,
            )
        } catch (e: HttpException) {
            when {
                e.code() in setOf(401, 403) -> {
                    throw AuditResultTerminalError(parseWarningsError(e)?.message, e)
                }
                e.code() == 404 -> throw AuditResultNotReadyError(e)
                else -> throw AuditResultUnknownError(e)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw AuditResultUnknownError(e)
        }
    }

    /**
     * Returns normally when the bypass is accepted. Any HTTP failure is logged and becomes
     * AuditByPassError("Audit by pass failed"), and other non-cancellation failures become
     * AuditByPassError("Unknown error").
     */
    override suspend fun verifyBypassPin(orderId: String, byPassPin: String) {
        try {
            withNetworkRequestRetryPolicy(3) {
                fulfillmentService.bypassAudit(orderId, ByPassAuditRequest(byPassPin))
            }
        } catch (e: HttpException) {
            Timber.e(Throwable(e), "auditShoppingCart error")
            throw AuditByPassError("Audit by pass failed", e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw AuditByPassError("Unknown error", e)
        }
    }
}

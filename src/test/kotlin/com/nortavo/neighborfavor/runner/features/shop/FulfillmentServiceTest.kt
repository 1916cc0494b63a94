package com.nortavo.neighborfavor.runner.features.shop

import backend.AppClient
import com.nortavo.neighborfavor.runner.features.shop.data.impl.FulfillmentService
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopFavorService
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopOrderItemDTO
import com.nortavo.neighborfavor.runner.features.shop.data.impl.models.ByPassAuditRequest
import com.nortavo.neighborfavor.runner.features.shop.data.impl.models.ScannedUPCDto
import com.nortavo.neighborfavor.runner.features.shop.data.impl.models.ShoppedItemDto
import com.nortavo.neighborfavor.runner.features.shop.data.impl.models.ShoppedItemsRequest
import com.nortavo.neighborfavor.runner.features.shop.data.impl.models.SubstitutionDetailsRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import host.DeviceRunner
import retrofit2.HttpException

/** Jobs 59-71: a shop-and-deliver order, item by item through the checkout audit. */
@RunWith(DeviceRunner::class)
class FulfillmentServiceTest {
    private val app = AppClient().apply { accept("7002") }
    private val service = app.service<FulfillmentService>()

    @After
    fun stop() = app.close()

    private fun picked(item: ShopOrderItemDTO, upc: String = item.upcs.first()) = ShoppedItemsRequest(listOf(ShoppedItemDto(
        item.id, listOf(ScannedUPCDto(upc, item.quantity, "scan", null, item.unit)), null, item.description, item.size,
        item.category, null, null, null, item.requireIdCheck, item.unit, item.shopUnit, item.pickMethod, null,
    )))

    private fun expectCode(code: Int, block: suspend () -> Unit) = runBlocking {
        try { block(); fail("expected HTTP $code") } catch (e: HttpException) { assertEquals(code, e.code()) }
    }

    @Test
    fun orderOpensWithItsItemsInAisleOrder() = runBlocking {
        val order = service.getShopDetails("7002", "scan")

        assertEquals("7002", order.orderId)
        assertEquals(app.state.favors.getValue("7002").items.size, order.items.size)
        assertEquals((1..order.items.size).toList(), order.items.map { it.shoppingSequence })
        assertTrue(order.shoppedItems.isEmpty())
    }

    @Test
    fun scannedItemMovesToTheShoppedListAndBackOnUndo() = runBlocking {
        val item = service.getShopDetails("7002", "scan").items.first()

        service.addItemToShoppingCart("7002", item.id, picked(item))
        assertEquals(listOf(item.id), service.getShopDetails("7002", "scan").shoppedItems.map { it.id })

        service.removeItemFromShoppingCart("7002", item.id)
        assertTrue(service.getShopDetails("7002", "scan").shoppedItems.isEmpty())
    }

    @Test
    fun auditPassesOnlyOnceEveryItemIsShopped() = runBlocking {
        val items = service.getShopDetails("7002", "scan").items
        items.drop(1).forEach { service.addItemToShoppingCart("7002", it.id, picked(it)) }
        val failed = service.getAuditResult("7002")
        assertFalse(failed.result)
        assertTrue(failed.failureReason!!.contains(items.first().description))

        service.addItemToShoppingCart("7002", items.first().id, picked(items.first()))
        service.reviewShoppingCart("7002", ShoppedItemsRequest(emptyList()))

        assertTrue(service.getAuditResult("7002").result)
    }

    @Test
    fun wrongBypassCodeIsRefused() = expectCode(403) {
        service.bypassAudit("7002", ByPassAuditRequest("0000"))
    }

    @Test
    fun substituteFromAnotherCategoryIsRefused() {
        val item = runBlocking { service.getShopDetails("7002", "scan").items.first() }
        val other = app.state.catalog.first { it.get("category").asString != item.category }.get("upc").asString
        expectCode(422) { service.getSubstitutionDetails("7002", item.id, SubstitutionDetailsRequest(other)) }
    }

    @Test
    fun cancelledOrderGoesBackToThePool() = runBlocking {
        app.service<ShopFavorService>().cancelShopOrder("7002")

        assertEquals(null, app.state.favors.getValue("7002").runnerId)
        assertTrue(app.runner.dropped.isNotEmpty())
    }
}

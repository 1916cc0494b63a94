package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.feature.shopping.ComposeScreen
import com.nortavo.neighborfavor.runner.feature.shopping.ShopScreens
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingAuditDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingAuditRestrictedItemsDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingAuditSuccessDestination
import host.AppDriver
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The audit's restricted items, in a class of its own: after another order went through to delivery in the same
 * run, the app keeps that order's shopping done, as it would until the process ends.
 */
@RunWith(DeviceRunner::class)
class ShoppingAuditRestrictedItemsTest {
    private val shop = ShopScreens(state)

    /**
     * The beer picked for an order not cleared for alcohol fails the store's audit; the restricted
     * items screen lists it, and removing it there takes the runner back to the audit, whose cart no longer holds
     * it; the audit is then passed with the store's PIN on the manual-override sheet.
     */
    @Test
    fun restrictedItemRemovedThenAuditBypassedWithPin() {
        synchronized(state) { shop.order().seed.addProperty("is_alcohol", false) }
        shop.acceptedShopFavor()
        val nav = shop.openShopping()
        for (n in 1..2) {
            shop.seeLaidOut { ComposeScreen.byTag("shopping_list_short_button").isNotEmpty() }
            ComposeScreen.clickTag("shopping_list_short_button")
            shop.seeLaidOut { "Shopped ($n)" in ComposeScreen.texts() }
        }
        shop.pickByHand(nav, "i5", "018200000164")
        shop.seeLaidOut { "All items shopped" in ComposeScreen.texts() }
        ComposeScreen.clickText("All items shopped")
        shop.seeLaidOut { "Action complete order" in ComposeScreen.texts() }
        ComposeScreen.clickText("Action complete order")

        shop.seeLaidOut(30_000) { shop.route(nav) == ShoppingAuditRestrictedItemsDestination::class.qualifiedName && "Lager, 6 pack" in ComposeScreen.texts() }
        assertEquals(ShoppingAuditRestrictedItemsDestination::class.qualifiedName, shop.route(nav))
        assertTrue(ComposeScreen.texts().toString(), "Lager, 6 pack" in ComposeScreen.texts())

        ComposeScreen.clickText("Action audit restricted items")
        shop.seeLaidOut { shop.route(nav) == ShoppingAuditDestination::class.qualifiedName && "Manual override" in ComposeScreen.texts() }
        val beer = synchronized(state) { shop.order().shopped.filter { it.get("item_id")?.asString == "i5" } }
        assertTrue(beer.toString(), beer.isNotEmpty() && beer.all { it.getAsJsonArray("scanned_upcs").size() == 0 })

        ComposeScreen.clickText("Manual override")
        shop.seeLaidOut { "Title pin verification" in ComposeScreen.texts() }
        ComposeScreen.type(ComposeScreen.nodes().first { androidx.compose.ui.semantics.SemanticsActions.SetText in it.config }, "4321")
        shop.seeLaidOut { shop.route(nav) == ShoppingAuditSuccessDestination::class.qualifiedName }
        assertTrue(shop.order().auditBypassed)
        assertEquals(ShoppingAuditSuccessDestination::class.qualifiedName, shop.route(nav))
    }

    companion object {
        private lateinit var backend: BackendServer
        private val state = BackendState.load()

        @BeforeClass @JvmStatic
        fun startBackend() { backend = AppDriver.startBackend(state) }

        @AfterClass @JvmStatic
        fun stopBackend() = AppDriver.stopBackend(backend)
    }
}

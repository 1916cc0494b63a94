package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import androidx.navigation.NavController
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.feature.shopping.ComposeScreen
import com.nortavo.neighborfavor.runner.feature.shopping.ShopScreens
import com.nortavo.neighborfavor.runner.feature.shopping.ShopScreens.Companion.ORDER
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingAuditDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingAuditRestrictedItemsDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingListDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingAuditSuccessDestination
import android.view.View
import androidx.compose.ui.node.RootForTest
import host.AppDriver
import host.views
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
     * Runs the app frame by frame, as [ShopScreens.see] does, and lays the Compose roots out after each frame, as
     * a device's draw pass does: Robolectric draws nothing, so a lazy list whose items change in place (an item
     * leaving the to-shop list) would keep no items until something else asked for a layout.
     */
    private fun see(ms: Long = 8_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            ComposeScreen.frames(1)
            composeRoots().forEach { it.measureAndLayoutForTest() }
            Thread.sleep(25)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun composeRoots(): List<RootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return windows.toList().flatMap { views(it).toList() }.filterIsInstance<RootForTest>()
    }

    private fun route(nav: NavController) = nav.currentDestination?.route?.substringBefore('/')

    private fun favor() = synchronized(state) { state.favors.getValue(ORDER) }

    /** Picks item [id] on its screen by typing its [upc] by hand, as the runner does when a label won't scan. */
    private fun pickByHand(nav: NavController, id: String, upc: String) {
        see { ComposeScreen.byTag("product_info_$id").isNotEmpty() }
        ComposeScreen.clickTag("product_info_$id")
        see { ComposeScreen.byTag("manual_entry_field").isNotEmpty() }
        ComposeScreen.type(ComposeScreen.byTag("manual_entry_field").first(), upc)
        ComposeScreen.imeAction(ComposeScreen.byTag("manual_entry_field").first())
        see { favor().shopped.any { it.get("item_id")?.asString == id } && route(nav) == ShoppingListDestination::class.qualifiedName }
    }

    /**
     * Jobs 69, 68: the beer picked for an order not cleared for alcohol fails the store's audit; the restricted
     * items screen lists it, and removing it there takes the runner back to the audit, whose cart no longer holds
     * it; the audit is then passed with the store's PIN on the manual-override sheet.
     */
    @Test
    fun restrictedItemRemovedThenAuditBypassedWithPin() {
        synchronized(state) { favor().seed.addProperty("is_alcohol", false) }
        shop.acceptedShopFavor()
        val nav = shop.openShopping()
        for (n in 1..2) {
            see { ComposeScreen.byTag("shopping_list_short_button").isNotEmpty() }
            ComposeScreen.clickTag("shopping_list_short_button")
            see { "Shopped ($n)" in ComposeScreen.texts() }
        }
        pickByHand(nav, "i5", "018200000164")
        see { "All items shopped" in ComposeScreen.texts() }
        ComposeScreen.clickText("All items shopped")
        see { "Action complete order" in ComposeScreen.texts() }
        ComposeScreen.clickText("Action complete order")

        see(30_000) { route(nav) == ShoppingAuditRestrictedItemsDestination::class.qualifiedName && "Lager, 6 pack" in ComposeScreen.texts() }
        assertEquals(ShoppingAuditRestrictedItemsDestination::class.qualifiedName, route(nav))
        assertTrue(ComposeScreen.texts().toString(), "Lager, 6 pack" in ComposeScreen.texts())

        ComposeScreen.clickText("Action audit restricted items")
        see { route(nav) == ShoppingAuditDestination::class.qualifiedName && "Manual override" in ComposeScreen.texts() }
        val beer = synchronized(state) { favor().shopped.filter { it.get("item_id")?.asString == "i5" } }
        assertTrue(beer.toString(), beer.isNotEmpty() && beer.all { it.getAsJsonArray("scanned_upcs").size() == 0 })

        ComposeScreen.clickText("Manual override")
        see { "Title pin verification" in ComposeScreen.texts() }
        ComposeScreen.type(ComposeScreen.nodes().first { androidx.compose.ui.semantics.SemanticsActions.SetText in it.config }, "4321")
        see { route(nav) == ShoppingAuditSuccessDestination::class.qualifiedName }
        assertTrue(favor().auditBypassed)
        assertEquals(ShoppingAuditSuccessDestination::class.qualifiedName, route(nav))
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

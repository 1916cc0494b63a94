package com.nortavo.neighborfavor.runner.feature.shopping

import androidx.navigation.NavController
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingItemDetailsDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingListDestination
import host.AppDriver
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** An item's screen in the shopping list: picked by hand, marked out of stock. */
@RunWith(DeviceRunner::class)
class ShoppingItemScreenTest {
    private val shop = ShopScreens(state)

    /** Types [upc] into the item screen's by-hand field and searches it, as the runner does when a label won't scan. */
    private fun enterByHand(upc: String) {
        val field = ComposeScreen.byTag("manual_entry_field").firstOrNull() ?: throw AssertionError("no by-hand field: ${ComposeScreen.texts()}")
        ComposeScreen.type(field, upc)
        ComposeScreen.imeAction(ComposeScreen.byTag("manual_entry_field").first())
    }

    private fun openItem(nav: NavController, id: String) {
        shop.see { ComposeScreen.byTag("product_info_$id").isNotEmpty() }
        ComposeScreen.clickTag("product_info_$id")
        shop.see { ComposeScreen.byTag("manual_entry_field").isNotEmpty() }
        assertEquals(ShoppingItemDetailsDestination::class.qualifiedName, nav.currentDestination?.route?.substringBefore('/'))
    }

    private fun onList(nav: NavController) = nav.currentDestination?.route?.startsWith(ShoppingListDestination::class.qualifiedName!!) == true

    /**
     * An item's UPC typed by hand on its screen picks it, and it is sent to the order's shopped list;
     * an item marked out of stock on its screen is sent too; the list counts both as shopped.
     */
    @Test
    fun itemsPickedByHandAndMarkedOutOfStock() {
        shop.acceptedShopFavor()
        val nav = shop.openShopping()

        openItem(nav, "i4")
        enterByHand("073410013212")
        shop.see { shop.shoppedEntries("i4").isNotEmpty() && onList(nav) }
        assertTrue(shop.shoppedEntries("i4").toString(), shop.shoppedEntries("i4").single().contains("7341001321"))
        shop.see { "Shopped (1)" in ComposeScreen.texts() }
        assertTrue(ComposeScreen.texts().toString(), "Shopped (1)" in ComposeScreen.texts())

        openItem(nav, "i3")
        ComposeScreen.clickTag("shop_action_out_of_stock")
        shop.see { shop.shoppedEntries("i3").isNotEmpty() && onList(nav) }
        assertEquals(1, shop.shoppedEntries("i3").size)
        shop.see { "Shopped (2)" in ComposeScreen.texts() }
        assertTrue(ComposeScreen.texts().toString(), "Shopped (2)" in ComposeScreen.texts())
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

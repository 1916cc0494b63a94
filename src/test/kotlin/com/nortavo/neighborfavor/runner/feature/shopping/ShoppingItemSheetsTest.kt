package com.nortavo.neighborfavor.runner.feature.shopping

import androidx.navigation.NavController
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroActivity
import com.nortavo.neighborfavor.runner.feature.shopping.ShopScreens.Companion.ORDER
import host.AppDriver
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The shopping item screen's location sheet and its chat banner. */
@RunWith(DeviceRunner::class)
class ShoppingItemSheetsTest {
    private val shop = ShopScreens(state)

    /** Opens the order's first item (the sourdough bread, aisle 3) on its screen. */
    private fun openBread(): NavController {
        shop.acceptedShopFavor()
        val nav = shop.openShopping()
        shop.seeLaidOut { ComposeScreen.byTag("product_info_i4").isNotEmpty() }
        ComposeScreen.clickTag("product_info_i4")
        shop.seeLaidOut { ComposeScreen.byTag("manual_entry_field").isNotEmpty() }
        return nav
    }

    /** The item's location opens the store-map sheet with the item's aisle and the item. */
    @Test
    fun itemLocationOpensTheStoreMapSheet() {
        openBread()
        ComposeScreen.clickTag("item_location_container")
        shop.seeLaidOut { ComposeScreen.byTag("location_map_product_info").isNotEmpty() }
        assertTrue(ComposeScreen.texts().toString(), ComposeScreen.byTag("location_map_product_info").isNotEmpty())
    }

    /** The chat banner on the item screen opens the favor's screen, where its chat is. */
    @Test
    fun chatBannerOpensTheFavorWithItsChat() {
        openBread()
        ComposeScreen.clickTag("chat_banner_message")
        var started: android.content.Intent? = null
        shop.see { shadowOf(shop.driver.app).nextStartedActivity?.also { started = it } != null }
        assertEquals(DranoTroActivity::class.java.name, started?.component?.className)
        assertTrue(started!!.extras!!.keySet().any { started!!.extras!!.get(it) == ORDER })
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

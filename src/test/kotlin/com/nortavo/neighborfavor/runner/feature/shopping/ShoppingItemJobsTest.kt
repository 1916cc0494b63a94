package com.nortavo.neighborfavor.runner.feature.shopping

import androidx.navigation.NavController
import backend.BackendServer
import backend.BackendState
import backend.str
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroActivity
import com.nortavo.neighborfavor.runner.feature.shopping.ShopScreens.Companion.ORDER
import host.AppDriver
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The shopping item screen's sheets and banner: the item's location, quantity entry, a substitute, the customer's chat. */
@RunWith(DeviceRunner::class)
class ShoppingItemJobsTest {
    private val shop = ShopScreens(state)

    @Before
    fun freshOrder() = synchronized(state) { state.favors[ORDER] = BackendState.load().favors.getValue(ORDER) }

    /** Opens the order's first item (the sourdough bread, aisle 3) on its screen. */
    private fun openBread(): NavController {
        shop.acceptedShopFavor()
        val nav = shop.openShopping()
        shop.seeLaidOut { ComposeScreen.byTag("product_info_i4").isNotEmpty() }
        ComposeScreen.clickTag("product_info_i4")
        shop.seeLaidOut { ComposeScreen.byTag("manual_entry_field").isNotEmpty() }
        return nav
    }

    private fun enterByHand(upc: String) {
        ComposeScreen.type(ComposeScreen.byTag("manual_entry_field").first(), upc)
        ComposeScreen.imeAction(ComposeScreen.byTag("manual_entry_field").first())
    }

    /** Job 61: the item's location opens the store-map sheet with the item's aisle and the item. */
    @Test
    fun itemLocationOpensTheStoreMapSheet() {
        openBread()
        ComposeScreen.clickTag("item_location_container")
        shop.seeLaidOut { ComposeScreen.byTag("location_map_product_info").isNotEmpty() }
        println("LOC:\n" + ComposeScreen.dump())
        assertTrue(ComposeScreen.texts().toString(), ComposeScreen.byTag("location_map_product_info").isNotEmpty())
    }

    /** Job 63: the scale's instructions from the scan label; two of the bread ordered, typed by hand, asks how many. */
    @Test
    fun quantityEnteredForAnItemTypedByHand() {
        synchronized(state) { state.favors.getValue(ORDER).items.first { it.str("id") == "i4" }.addProperty("quantity", 2) }
        openBread()
        ComposeScreen.clickTag("scan_label")
        shop.seeLaidOut { ComposeScreen.byTag("scale_instructions_bottom_sheet").isNotEmpty() }
        assertTrue(ComposeScreen.texts().toString(), ComposeScreen.byTag("scale_instructions_bottom_sheet").isNotEmpty())
        ComposeScreen.clickTag("scale_instructions_close_button")
        shop.seeLaidOut { ComposeScreen.byTag("scale_instructions_bottom_sheet").isEmpty() }

        enterByHand("073410013212")
        shop.seeLaidOut { ComposeScreen.byTag("quantity_entry_bottom_sheet").isNotEmpty() }
        println("QTY:\n" + ComposeScreen.dump())
        ComposeScreen.clickTag("increment_quantity_button")
        shop.seeLaidOut { ComposeScreen.byTag("quantity_text").any { "2" in it.toString() } }
        ComposeScreen.clickTag("quantity_confirm_button")
        shop.seeLaidOut { shop.shoppedEntries("i4").isNotEmpty() }
        println("QTYSHOPPED: " + shop.shoppedEntries("i4"))
        assertEquals(shop.shoppedEntries("i4").toString(), 1, shop.shoppedEntries("i4").size)
    }

    /** Job 65: substitute on, another bread typed by hand (its quantity confirmed) is sent as the item's substitute. */
    @Test
    fun substituteChosenAndSent() {
        openBread()
        ComposeScreen.clickTag("shop_action_substitute")
        enterByHand("073410013229")
        shop.seeLaidOut { ComposeScreen.byTag("quantity_confirm_button").isNotEmpty() }
        ComposeScreen.clickTag("quantity_confirm_button")
        shop.seeLaidOut(4_000) { false }
        println("SUB:\n" + ComposeScreen.dump())
        ComposeScreen.clickTag("shop_action_done")
        shop.seeLaidOut { shop.shoppedEntries("i4").isNotEmpty() }
        println("SUBSHOPPED: " + shop.shoppedEntries("i4"))
        assertTrue(shop.shoppedEntries("i4").toString(), shop.shoppedEntries("i4").any { "7341001322" in it })
    }

    /** Job 66: the chat banner on the item screen opens the favor's screen, where its chat is. */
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

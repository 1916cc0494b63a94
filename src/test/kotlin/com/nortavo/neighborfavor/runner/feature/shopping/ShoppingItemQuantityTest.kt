package com.nortavo.neighborfavor.runner.feature.shopping

import androidx.navigation.NavController
import backend.BackendServer
import backend.BackendState
import backend.str
import com.nortavo.neighborfavor.runner.feature.shopping.ShopScreens.Companion.ORDER
import host.AppDriver
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The shopping item screen's quantity entry and substitutes. */
@RunWith(DeviceRunner::class)
class ShoppingItemQuantityTest {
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

    /** The scale's instructions from the scan label; two of the bread ordered, typed by hand, asks how many. */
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
        ComposeScreen.clickTag("increment_quantity_button")
        shop.seeLaidOut { ComposeScreen.byTag("quantity_text").any { "2" in it.toString() } }
        ComposeScreen.clickTag("quantity_confirm_button")
        shop.seeLaidOut { shop.shoppedEntries("i4").isNotEmpty() }
        assertTrue(shop.shoppedEntries("i4").toString(), shop.shoppedEntries("i4").single().contains("\"quantity\":2.0"))
    }

    /**
     * The customer's preferred substitute is listed under similar items, shown once substitute is on; that
     * bread typed by hand (its quantity confirmed) is sent with the item as its substitute.
     */
    @Test
    fun substituteChosenAndSent() {
        synchronized(state) {
            state.favors.getValue(ORDER).items.first { it.str("id") == "i4" }.add("substitution_preference", com.google.gson.JsonParser.parseString(
                """{"method":"RUNNER_JUDGMENT","preferred_items":[{"image_url":null,"description":"Wheat bread","location_string":"Aisle 3"}]}"""))
        }
        openBread()
        shop.seeLaidOut { ComposeScreen.byTag("similar_items_header").isNotEmpty() }
        ComposeScreen.clickTag("shop_action_substitute")
        shop.seeLaidOut { "Wheat bread" in ComposeScreen.texts() }
        assertTrue(ComposeScreen.texts().toString(), "Aisle 3" in ComposeScreen.texts())
        enterByHand("073410013229")
        shop.seeLaidOut { ComposeScreen.byTag("quantity_confirm_button").isNotEmpty() }
        ComposeScreen.clickTag("quantity_confirm_button")
        shop.seeLaidOut { ComposeScreen.byTag("quantity_confirm_button").isEmpty() && ComposeScreen.byTag("shop_action_done").isNotEmpty() }
        ComposeScreen.clickTag("shop_action_done")
        shop.seeLaidOut { shop.shoppedEntries("i4").isNotEmpty() }
        assertTrue(shop.shoppedEntries("i4").toString(), shop.shoppedEntries("i4").any { "\"original_item_id\":\"i4\"" in it && "Wheat bread" in it })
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

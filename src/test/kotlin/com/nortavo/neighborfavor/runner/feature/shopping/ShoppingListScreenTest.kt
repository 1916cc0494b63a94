package com.nortavo.neighborfavor.runner.feature.shopping

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import app.shop.state.ShopScreenState
import backend.BackendServer
import com.nortavo.neighborfavor.runner.R
import backend.BackendState
import com.google.gson.JsonNull
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingListDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShoppingListViewModel
import host.AppDriver
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The shopping list of an accepted shop favor. */
@RunWith(DeviceRunner::class)
class ShoppingListScreenTest {
    private val shop = ShopScreens(state)

    /**
     * A favor not yet shopped opens on the list; an item marked unavailable there moves to the shopped
     * tab, with the loader over the list until the order has the change.
     */
    @Test
    fun notStartedOrderOpensOnTheListWhoseItemsMoveBetweenTabs() {
        shop.acceptedShopFavor()
        val nav = shop.openShopping()
        assertEquals(ShoppingListDestination::class.qualifiedName, nav.currentDestination?.route?.substringBefore('/'))
        shop.see { "To shop (3)" in ComposeScreen.texts() }
        assertTrue(ComposeScreen.texts().toString(), "Shopped (0)" in ComposeScreen.texts())

        // While the change is on its way (the backend holds the call), the list shows the loader over it.
        val list = listModel(nav)
        synchronized(state) {
            ComposeScreen.clickTag("shopping_list_short_button")
            shop.see { (list.uiState.value as? ShopScreenState.Data)?.showOverlayLoader == true }
            assertTrue(list.uiState.value.toString(), (list.uiState.value as ShopScreenState.Data).showOverlayLoader)
        }
        shop.see { "Shopped (1)" in ComposeScreen.texts() && shop.shopped().isNotEmpty() }
        assertEquals(listOf("i4"), shop.shopped())
        assertFalse((list.uiState.value as ShopScreenState.Data).showOverlayLoader)

        ComposeScreen.clickText("Shopped (1)")
        shop.see { ComposeScreen.byTag("product_info_i4").isNotEmpty() }
        assertTrue("To shop (2)" in ComposeScreen.texts())
    }

    /** An order with the customer's notes shows the notes button, which opens them in a sheet. */
    @Test
    fun orderNotesOpenFromTheNotesButton() {
        synchronized(state) { shop.order().seed.addProperty("notes", "Paper bags, please") }
        try {
            shop.acceptedShopFavor()
            shop.openShopping()
            val button = {
                ComposeScreen.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Accessibility note button") == true }
            }
            shop.see { button() != null }
            assertTrue(ComposeScreen.byTag("shopping_notes_sheet").isEmpty())
            val tap = generateSequence(button()) { it.parent }.first { SemanticsActions.OnClick in it.config }
            assertFalse("the notes button is disabled", SemanticsProperties.Disabled in tap.config)
            ComposeScreen.click(tap)
            shop.see { ComposeScreen.byTag("shopping_notes_sheet").isNotEmpty() }
            assertTrue(ComposeScreen.texts().toString(), "Paper bags, please" in ComposeScreen.texts())
        } finally {
            synchronized(state) { shop.order().seed.add("notes", JsonNull.INSTANCE) }
        }
    }

    private fun listModel(nav: NavController): ShoppingListViewModel {
        val host = (nav.context as FragmentActivity).supportFragmentManager.findFragmentById(R.id.shopping_nav_host_fragment)!!
        return ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[ShoppingListViewModel::class.java]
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

package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import androidx.navigation.NavController
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.feature.shopping.ComposeScreen
import com.nortavo.neighborfavor.runner.feature.shopping.ShopScreens
import com.nortavo.neighborfavor.runner.feature.shopping.ShopScreens.Companion.ORDER
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingAuditDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingAuditPrepDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingAuditRestrictedItemsDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingListDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingAuditSuccessDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingEventDispatcher
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShoppingListViewModel
import android.view.View
import androidx.compose.ui.node.RootForTest
import host.AppDriver
import host.views
import org.robolectric.shadows.ShadowDialog
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters

/** The store checkout of a shopping order: cart review, the audit, its restricted items, its success. */
@RunWith(DeviceRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the cancel, which hands the runner a new offer, last
class ShoppingAuditScreensTest {
    private val shop = ShopScreens(state)

    /** Each test takes the order as the seed has it: they take it through different ends. */
    @Before
    fun freshOrder() = synchronized(state) { state.favors[ORDER] = BackendState.load().favors.getValue(ORDER) }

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

    /** Marks every item on the list out of stock, as the runner does with the list's short button. */
    private fun shortEveryItem() {
        for (n in 1..3) {
            see { ComposeScreen.byTag("shopping_list_short_button").isNotEmpty() }
            ComposeScreen.clickTag("shopping_list_short_button")
            see { "Shopped ($n)" in ComposeScreen.texts() }
        }
    }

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
     * Jobs 67, 68, 70: with every item handled the list's banner opens the cart review; completing the order
     * there opens the audit, which sends the cart for review and shows its QR code; the audit result, polled,
     * passes, and the success screen's "Continue to delivery" moves the favor on to delivery.
     */
    @Test
    fun cartReviewedAuditPassesAndTheOrderGoesOnToDelivery() {
        shop.acceptedShopFavor()
        val nav = shop.openShopping()
        shortEveryItem()

        see { "All items shopped" in ComposeScreen.texts() }
        ComposeScreen.clickText("All items shopped")
        see { route(nav) == ShoppingAuditPrepDestination::class.qualifiedName && "Title audit prep" in ComposeScreen.texts() }
        assertEquals(ShoppingAuditPrepDestination::class.qualifiedName, route(nav))
        val prep = ComposeScreen.texts()
        assertTrue(prep.toString(), listOf("Body audit prep", "Action update items", "Label next scan and audit").all { it in prep })

        ComposeScreen.clickText("Action complete order")
        see { route(nav) == ShoppingAuditDestination::class.qualifiedName && favor().reviewed && "Manual override" in ComposeScreen.texts() }
        assertEquals(ShoppingAuditDestination::class.qualifiedName, route(nav))
        assertTrue(favor().reviewed)
        assertTrue(ComposeScreen.texts().toString(), "Title audit" in ComposeScreen.texts())

        see(30_000) { route(nav) == ShoppingAuditSuccessDestination::class.qualifiedName && "Audit passed" in ComposeScreen.texts() }
        assertEquals(ShoppingAuditSuccessDestination::class.qualifiedName, route(nav))
        val stage = favor().stage
        ComposeScreen.clickText("Continue to delivery")
        see(10_000) { favor().stage > stage }
        assertTrue("stage ${favor().stage}", favor().stage > stage)
    }

    /**
     * Job 71: when the shopping events report the order cancelled, the shopping screen says so, and its OK
     * cancels the order with the server (reason 39), which puts the favor back in the pool.
     * Nothing in the app reports a cancelled order yet (ShoppingEventDispatcher.onOrderCanceled has no
     * caller), so the test calls it on the app's own dispatcher, the one the shopping list's view model holds.
     */
    @Test
    fun shoppingOrderCancelledWithTheServer() {
        shop.acceptedShopFavor()
        val nav = shop.openShopping()
        val activity = nav.context as androidx.fragment.app.FragmentActivity
        val list = activity.supportFragmentManager.findFragmentById(com.nortavo.neighborfavor.runner.R.id.shopping_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!
        val listModel = androidx.lifecycle.ViewModelProvider(list)[ShoppingListViewModel::class.java]
        val dispatcher = ShoppingListViewModel::class.java.getDeclaredField("shoppingEventsDispatcher")
            .apply { isAccessible = true }.get(listModel) as ShoppingEventDispatcher
        dispatcher.onOrderCanceled()

        fun removedDialog() = ShadowDialog.getShownDialogs().firstOrNull { d ->
            d.isShowing && d.window?.decorView?.let { v -> views(v).any { (it as? android.widget.TextView)?.text?.toString() == "Order is removed message" } } == true
        }
        see { removedDialog() != null }
        val dialog = removedDialog() ?: throw AssertionError("no order-removed dialog among ${ShadowDialog.getShownDialogs()}")
        val ok = dialog.findViewById<android.widget.Button>(com.nortavo.neighborfavor.runner.R.id.dialog_layout_action_button_primary)!!
        assertEquals("Ok", ok.text.toString())
        ok.performClick()
        see { favor().runnerId == null }
        assertEquals(null, favor().runnerId)
        assertTrue(favor().declinedBy.contains("501"))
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

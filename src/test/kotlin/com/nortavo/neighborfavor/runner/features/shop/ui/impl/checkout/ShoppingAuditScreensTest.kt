package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.navigation.NavController
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.feature.shopping.ComposeScreen
import com.nortavo.neighborfavor.runner.feature.shopping.ShopScreens
import com.nortavo.neighborfavor.runner.feature.shopping.ShopScreens.Companion.ORDER
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingAuditDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingAuditPrepDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingAuditRestrictedItemsDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingAuditSuccessDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingEventDispatcher
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShoppingListViewModel
import host.AppDriver
import host.views
import android.content.Intent
import com.nortavo.neighborfavor.runner.views.ConfirmDialog
import org.robolectric.Shadows.shadowOf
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
import kotlin.coroutines.ContinuationInterceptor

/** The store checkout of a shopping order: cart review, the audit, its restricted items, its success. */
@RunWith(DeviceRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the cancel, which hands the runner a new offer, last
class ShoppingAuditScreensTest {
    private val shop = ShopScreens(state)

    /** Each test takes the order as the seed has it: they take it through different ends. */
    @Before
    fun freshOrder() = synchronized(state) { state.favors[ORDER] = BackendState.load().favors.getValue(ORDER) }

    /**
     * The main looper is emptied between tests. A task or frame that Compose's main dispatcher had posted when the last
     * test ended (the audit's success screen animates) goes with it, and the dispatcher, which posts again only once
     * that one has run, would leave the next test's screens without effects or frames; its flags are cleared.
     */
    @Before
    fun composeDispatcherPostsAgain() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
            AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(main, false)
        }
    }

    /**
     * Opens the accepted order's list, marks every item out of stock with the list's short button, as the runner
     * does, and opens the cart review from the list's banner.
     */
    private fun openCartReview(): NavController {
        shop.acceptedShopFavor()
        val nav = shop.openShopping()
        for (n in 1..3) {
            shop.seeLaidOut(20_000) { ComposeScreen.byTag("shopping_list_short_button").isNotEmpty() }
            ComposeScreen.clickTag("shopping_list_short_button")
            shop.seeLaidOut { "Shopped ($n)" in ComposeScreen.texts() }
        }
        shop.seeLaidOut { "All items shopped" in ComposeScreen.texts() }
        ComposeScreen.clickText("All items shopped")
        return nav
    }

    /**
     * With every item handled the list's banner opens the cart review; completing the order
     * there opens the audit, which sends the cart for review and shows its QR code; the audit result, polled,
     * passes, and the success screen's "Continue to delivery" moves the favor on to delivery.
     */
    @Test
    fun cartReviewedAuditPassesAndTheOrderGoesOnToDelivery() {
        val nav = openCartReview()
        shop.seeLaidOut { shop.route(nav) == ShoppingAuditPrepDestination::class.qualifiedName && "Title audit prep" in ComposeScreen.texts() }
        assertEquals(ShoppingAuditPrepDestination::class.qualifiedName, shop.route(nav))
        val prep = ComposeScreen.texts()
        assertTrue(prep.toString(), listOf("Body audit prep", "Action update items", "Label next scan and audit").all { it in prep })

        ComposeScreen.clickText("Action complete order")
        shop.seeLaidOut { shop.route(nav) == ShoppingAuditDestination::class.qualifiedName && shop.order().reviewed && "Manual override" in ComposeScreen.texts() }
        assertEquals(ShoppingAuditDestination::class.qualifiedName, shop.route(nav))
        assertTrue(shop.order().reviewed)
        assertTrue(ComposeScreen.texts().toString(), "Title audit" in ComposeScreen.texts())

        shop.seeLaidOut(30_000) { shop.route(nav) == ShoppingAuditSuccessDestination::class.qualifiedName && "Audit passed" in ComposeScreen.texts() }
        assertEquals(ShoppingAuditSuccessDestination::class.qualifiedName, shop.route(nav))
        val stage = shop.order().stage
        ComposeScreen.clickText("Continue to delivery")
        shop.seeLaidOut(10_000) { shop.order().stage > stage }
        assertTrue("stage ${shop.order().stage}", shop.order().stage > stage)
    }

    /**
     * The chat banner of the cart review (where calling is allowed, express order or not) calls the
     * customer once the runner confirms the warning: the dialer calls the number the order gives.
     */
    @Test
    fun customerCalledFromTheCartReview() {
        val nav = openCartReview()
        shop.seeLaidOut { shop.route(nav) == ShoppingAuditPrepDestination::class.qualifiedName && ComposeScreen.byTag("chat_banner_call").isNotEmpty() }
        ComposeScreen.clickTag("chat_banner_call")

        fun confirm() = ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it is ConfirmDialog }
        shop.seeLaidOut { confirm() != null }
        val dialog = confirm() ?: throw AssertionError("no call warning among ${ShadowDialog.getShownDialogs()}")
        dialog.findViewById<android.view.View>(com.nortavo.neighborfavor.runner.R.id.confirm_button)!!.performClick()
        val call = shadowOf(nav.context as android.app.Activity).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call?.action)
        assertEquals("tel:5125550198", call?.data?.toString())
    }

    /**
     * When the shopping events report the order cancelled, the shopping screen says so, and its OK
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
        shop.seeLaidOut { removedDialog() != null }
        val dialog = removedDialog() ?: throw AssertionError("no order-removed dialog among ${ShadowDialog.getShownDialogs()}")
        val ok = dialog.findViewById<android.widget.Button>(com.nortavo.neighborfavor.runner.R.id.dialog_layout_action_button_primary)!!
        assertEquals("Ok", ok.text.toString())
        ok.performClick()
        shop.seeLaidOut { shop.order().runnerId == null }
        assertEquals(null, shop.order().runnerId)
        assertTrue(shop.order().declinedBy.contains("501"))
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

package com.nortavo.neighborfavor.runner.feature.shopping

import android.content.Intent
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import backend.BackendState
import backend.str
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import com.nortavo.neighborfavor.runner.feature.NavigationActivity
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingListDestination
import host.AppDriver
import host.DeviceRunner
import java.time.Instant
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Shop-and-deliver: an accepted shop favor opened in the shopping screens, item by item to the audit. */
@RunWith(DeviceRunner::class)
class ShoppingScreensTest {
    private val driver = AppDriver(state).device()

    private fun home(): NavigationActivity {
        var screen = driver.open(Intent(driver.app, LaunchActivity::class.java))
        while (screen !is NavigationActivity) {
            if (screen.javaClass.simpleName == "LoginActivity") driver.signIn("runner@example.com", "secret12")
            screen = driver.next()
        }
        return screen
    }

    /** Runs the app, drawing frames, until [done] or [ms] pass. */
    private fun see(ms: Long = 8_000, done: () -> Boolean) = driver.settle(ms) { ComposeScreen.frames(1); done() }

    /** The runner holds shop favor 7002, at the store, as after accepting its offer; signed in at home. */
    private fun acceptedShopFavor() {
        synchronized(state) { state.favors.getValue(ORDER).apply { runnerId = "501"; acceptedAt = Instant.now(); stage = 1f } }
        home()
    }

    /** Opens the order in the shopping screen as the favor screen does, and waits for its first route. */
    private fun openShopping(): NavController {
        val shop = driver.open(ShoppingActivity.newIntent(driver.app, ORDER)) as ShoppingActivity
        val nav = (shop.supportFragmentManager.findFragmentById(R.id.shopping_nav_host_fragment) as NavHostFragment).navController
        see(20_000) { nav.currentDestination != null && ComposeScreen.texts().any { it.startsWith("To shop") || it.startsWith("Review") } }
        return nav
    }

    private fun shopped() = synchronized(state) { state.favors.getValue(ORDER).shopped.map { it.str("item_id") } }

    /** Jobs 59, 60: a favor not yet shopped opens on the list; an item marked unavailable moves to the shopped tab. */
    @Test
    fun notStartedOrderOpensOnTheListWhoseItemsMoveBetweenTabs() {
        acceptedShopFavor()
        val nav = openShopping()
        assertEquals(ShoppingListDestination::class.qualifiedName, nav.currentDestination?.route?.substringBefore('/'))
        see { "To shop (3)" in ComposeScreen.texts() }
        println(ComposeScreen.dump())

        ComposeScreen.clickTag("shopping_list_short_button")
        see { "Shopped (1)" in ComposeScreen.texts() && shopped().isNotEmpty() }
        assertEquals(listOf("i4"), shopped())

        ComposeScreen.clickText("Shopped (1)")
        see { ComposeScreen.byTag("product_info_i4").isNotEmpty() }
        assertTrue("To shop (2)" in ComposeScreen.texts())
    }

    /** Job 62: an item's UPC typed by hand picks it. */
    @Test
    fun itemPickedByHand() {
        // What the barcode layer's initializer does at start on a device (belritra.BelritraInitializer, left out of
        // the build with the registries it fills): it hands the layer the application context, where the camera
        // lookup of the item screen's scanner reads it.
        app.device.DeviceInfo.applicationContext = driver.app
        acceptedShopFavor()
        openShopping()
        see { "To shop (3)" in ComposeScreen.texts() }
        ComposeScreen.clickTag("product_info_i4")
        see(5_000) { false }
        println("DETAILS:\n" + ComposeScreen.dump())
    }

    companion object {
        private const val ORDER = "7002"
        private lateinit var backend: BackendServer
        private val state = BackendState.load()

        @BeforeClass @JvmStatic
        fun startBackend() { backend = AppDriver.startBackend(state) }

        @AfterClass @JvmStatic
        fun stopBackend() = AppDriver.stopBackend(backend)
    }
}

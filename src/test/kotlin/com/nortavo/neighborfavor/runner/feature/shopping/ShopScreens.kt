package com.nortavo.neighborfavor.runner.feature.shopping

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import backend.BackendState
import backend.str
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingListDestination
import host.AppDriver
import host.home
import java.time.Instant

/**
 * The way into the shopping screens for their tests: signed in through the app's own screens, holding shop
 * favor [ORDER] as after accepting its offer, the order opened in the shopping screen as the favor screen opens it.
 */
class ShopScreens(val state: BackendState) {
    val driver = AppDriver(state).device()

    /**
     * Runs the app frame by frame until [done] or [ms] pass. Frames only: the shop screens' spinners animate
     * for as long as they show, so running the looper until it is idle would never end.
     */
    fun see(ms: Long = 8_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) { ComposeScreen.frames(1); Thread.sleep(25) }
    }

    /**
     * [see], laying the Compose roots out after each frame as a device's draw pass does: Robolectric draws nothing,
     * so a lazy list whose items change in place (an item leaving the to-shop list) would keep no items until
     * something else asked for a layout.
     */
    fun seeLaidOut(ms: Long = 8_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) { ComposeScreen.frames(1); ComposeScreen.layOut(); Thread.sleep(25) }
    }

    fun route(nav: NavController) = nav.currentDestination?.route?.substringBefore('/')

    /** The order as the backend holds it. */
    fun order() = synchronized(state) { state.favors.getValue(ORDER) }

    /** Picks item [id] on its screen by typing its [upc] by hand, as the runner does when a label won't scan. */
    fun pickByHand(nav: NavController, id: String, upc: String) {
        seeLaidOut { ComposeScreen.byTag("product_info_$id").isNotEmpty() }
        ComposeScreen.clickTag("product_info_$id")
        seeLaidOut { ComposeScreen.byTag("manual_entry_field").isNotEmpty() }
        ComposeScreen.type(ComposeScreen.byTag("manual_entry_field").first(), upc)
        ComposeScreen.imeAction(ComposeScreen.byTag("manual_entry_field").first())
        seeLaidOut { order().shopped.any { it.str("item_id") == id } && route(nav) == ShoppingListDestination::class.qualifiedName }
    }

    /** The runner holds shop favor [ORDER], at the store, as after accepting its offer; signed in at home. */
    fun acceptedShopFavor() {
        synchronized(state) { state.favors.getValue(ORDER).apply { runnerId = "501"; acceptedAt = Instant.now(); stage = 1f } }
        driver.home()
    }

    /** Opens the order in the shopping screen as the favor screen does, and waits for its first route. */
    fun openShopping(): NavController {
        val shop = driver.open(ShoppingActivity.newIntent(driver.app, ORDER)) as ShoppingActivity
        val nav = (shop.supportFragmentManager.findFragmentById(R.id.shopping_nav_host_fragment) as NavHostFragment).navController
        see(20_000) { nav.currentDestination != null && ComposeScreen.texts().any { it.startsWith("To shop") } }
        return nav
    }

    /** Ids of the order's items the backend holds as shopped. */
    fun shopped() = synchronized(state) { state.favors.getValue(ORDER).shopped.map { it.str("item_id") } }

    /** What the backend holds as shopped for item [id], as JSON text. */
    fun shoppedEntries(id: String) = synchronized(state) {
        state.favors.getValue(ORDER).shopped.filter { it.str("item_id") == id }.map { it.toString() }
    }

    companion object {
        const val ORDER = "7002"
    }
}

package scratch

import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.feature.shopping.ComposeScreen
import com.nortavo.neighborfavor.runner.feature.shopping.ShopScreens
import host.AppDriver
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(DeviceRunner::class)
class ShopDebugTest {
    private val shop = ShopScreens(state)

    private fun dumpBounds() = ComposeScreen.nodes().filter { it.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null } != null || it.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.TestTag) { null } != null }
        .joinToString("\n") { "  ${it.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.TestTag) { null }} ${it.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }} ${it.boundsInRoot}" }

    @Test
    fun debug() {
        shop.acceptedShopFavor()
        val nav = shop.openShopping()
        println("BEFORE\n" + dumpBounds())
        ComposeScreen.byTag("shop_list_page").forEach { n -> println("LIST config=${n.config} children=${n.children.size}") }
        ComposeScreen.clickTag("shopping_list_short_button")
        shop.see { "Shopped (1)" in ComposeScreen.texts() }
        for (i in 0 until 4) {
            shop.see(1500) { false }
            println("AFTER $i\n" + dumpBounds())
            ComposeScreen.byTag("shop_list_page").forEach { n -> println("LIST config=${n.config} children=${n.children.size}") ; n.children.forEach { c -> println("   child ${c.config} ${c.boundsInRoot}") } }
        }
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

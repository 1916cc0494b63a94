package com.nortavo.neighborfavor.runner.features.promos.ui.impl

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.node.RootForTest
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.details.PromoDetailsFragmentV2
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.list.PromosListFragmentV2
import host.AppDriver
import host.DeviceRunner
import host.clickCompose
import host.composeTexts
import host.drawer
import host.frames
import host.home
import host.shown
import host.views
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The promotions the drawer opens, and a promotion's details. */
@RunWith(DeviceRunner::class)
class PromosScreenTest {

    /** Compose lays a lazy list out when the window draws, which a headless device never does: draws each Compose root as a window would. */
    private fun draw(root: View) = views(root).filterIsInstance<RootForTest>().map { it as View }.filter { it.isShown }.forEach {
        it.draw(Canvas(Bitmap.createBitmap(it.width.coerceAtLeast(1), it.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
    }

    /**
     * The drawer's Promos lists the seed's running campaign under Active and the one that is over under
     * Ended; a tap on the ended one opens its details.
     */
    @Test
    fun promosListLiveAndEndedAndOpenDetails() {
        val driver = AppDriver(state)
        val home = driver.home()
        home.drawer(R.id.nav_promos)
        val root = home.window.decorView
        driver.frames(10_000) { draw(root); home.shown is PromosListFragmentV2 && "Complete 3 favors" in composeTexts(root) }
        assertTrue("list not shown: ${home.shown}", home.shown is PromosListFragmentV2)
        assertTrue("live campaign not listed: ${composeTexts(root)}", "Complete 3 favors" in composeTexts(root))
        assertFalse("ended campaign listed as live", "Summer sprint" in composeTexts(root))

        clickCompose(root, home.getString(R.string.ended))
        driver.frames(10_000) { draw(root); "Summer sprint" in composeTexts(root) }
        assertTrue("ended campaign not listed: ${composeTexts(root)}", "Summer sprint" in composeTexts(root))
        assertFalse("live campaign listed as ended", "Complete 3 favors" in composeTexts(root))

        clickCompose(root, "Summer sprint")
        driver.frames(10_000) { draw(root); home.shown is PromoDetailsFragmentV2 && "Earn \$40 after 10 favors" in composeTexts(root) }
        assertTrue("details not shown: ${home.shown}", home.shown is PromoDetailsFragmentV2)
        assertTrue("details lack the campaign: ${composeTexts(root)}", "Earn \$40 after 10 favors" in composeTexts(root))
    }

    companion object {
        lateinit var state: BackendState
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { state = BackendState.load(); backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stopBackend() = AppDriver.stopBackend(backend)
    }
}

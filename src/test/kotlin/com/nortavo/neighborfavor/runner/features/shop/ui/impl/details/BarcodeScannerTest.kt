package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.camera2.CameraManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import backend.BackendState
import com.belritra.datacapture.barcode.selection.capture.BarcodeSelection
import com.belritra.datacapture.core.data.a_2
import com.belritra.datacapture.core.internal.module.ui.NativeToastHint
import com.belritra.datacapture.core.source.FrameSourceState
import com.belritra.datacapture.core.source.ImageFrameSource
import com.belritra.datacapture.core.ui.DataCaptureView
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.UPCAWriter
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.shopping.ComposeScreen
import com.nortavo.neighborfavor.runner.feature.shopping.ShopScreens
import com.nortavo.neighborfavor.runner.feature.shopping.ShopScreens.Companion.ORDER
import framesource.FrameSource
import framesource.FrameSourceListener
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
import org.robolectric.shadows.ShadowCameraCharacteristics

/** A camera frame holding an item's barcode, scanned on the item's screen. */
@RunWith(DeviceRunner::class)
class BarcodeScannerTest {
    private val shop = ShopScreens(state)

    @Before
    fun freshOrder() = synchronized(state) { state.favors[ORDER] = BackendState.load().favors.getValue(ORDER) }

    /** An image holding [upc] as a UPC-A barcode, as a camera would see a label. */
    private fun label(upc: String): Bitmap {
        val bits = UPCAWriter().encode(upc, BarcodeFormat.UPC_A, 400, 160)
        val pixels = IntArray(bits.width * bits.height) { i -> if (bits[i % bits.width, i / bits.width]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(bits.width, bits.height, Bitmap.Config.ARGB_8888).apply {
            setPixels(pixels, 0, bits.width, 0, 0, bits.width, bits.height)
        }
    }

    /** Opens item [id]'s screen from the list and gives its view model. */
    private fun openItem(nav: NavController, id: String): ShoppingItemDetailsViewModel {
        shop.see { ComposeScreen.byTag("product_info_$id").isNotEmpty() }
        ComposeScreen.clickTag("product_info_$id")
        shop.see { ComposeScreen.byTag("manual_entry_field").isNotEmpty() }
        val host = (nav.context as FragmentActivity).supportFragmentManager.findFragmentById(R.id.shopping_nav_host_fragment) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment as ShoppingItemDetailsFragment
        return ViewModelProvider(screen)[ShoppingItemDetailsViewModel::class.java]
    }

    /**
     * The label's frame, from the layer's image frame source, reaches the item screen's barcode selection as the
     * data-capture context hands frames on once the engine accepts the licence key (the engine stand-in accepts
     * none, so the test enters there); the barcode goes to the screen's scanner flow, which picks the item, and
     * it is sent to the order's shopped list.
     */
    @Test
    fun scannedLabelPicksItem() {
        shop.acceptedShopFavor()
        val nav = shop.openShopping()
        val viewModel = openItem(nav, "i4")
        val scanner = viewModel.javaClass.getDeclaredField("barcodeScanner").apply { isAccessible = true }.get(viewModel) as BarcodeScanner
        val selection = BarcodeScanner::class.java.getDeclaredField("barcodeSelection").apply { isAccessible = true }.get(scanner) as BarcodeSelection

        val source = ImageFrameSource.of(label("073410013212"))
        source.addListener(object : FrameSourceListener {
            override fun onStateChanged(frameSource: FrameSource, newState: FrameSourceState) {}
            override fun onFrameReceived(frameSource: FrameSource, frame: a_2) = selection.processFrame(frame)
        })
        source.switchToDesiredState(FrameSourceState.ON, null)

        shop.see(20_000) { shop.shoppedEntries("i4").isNotEmpty() }
        assertTrue(shop.shoppedEntries("i4").toString(), shop.shoppedEntries("i4").single().contains("7341001321"))
    }

    private fun openShoppingWithCamera(): NavController {
        val cameras = shop.driver.app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        shop.acceptedShopFavor()
        return shop.openShopping()
    }

    /** With a camera, the screen's scanner has a capture context; the engine refuses its key, so a frame fed to it picks nothing. */
    @Test
    fun refusedLicenceLetsNoBarcodeThrough() {
        val nav = openShoppingWithCamera()
        val context = openItem(nav, "i4").getBarcodeScanner() ?: throw AssertionError("no capture context")

        val source = ImageFrameSource.of(label("073410013212"))
        context.setFrameSource(source)
        source.switchToDesiredState(FrameSourceState.ON, null)

        shop.see(5_000) { shop.shoppedEntries("i4").isNotEmpty() }
        assertEquals(emptyList<String>(), shop.shoppedEntries("i4"))
    }

    /** A toast the engine's hint presenter shows appears over the item screen's scanning view until hidden. */
    @Test
    fun engineToastShowsOverScanningView() {
        val nav = openShoppingWithCamera()
        openItem(nav, "i4")
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        val root = (nav.context as FragmentActivity).window.decorView
        shop.see { all(root).any { it is DataCaptureView } }
        val view = all(root).filterIsInstance<DataCaptureView>().single()
        fun texts() = all(view).filterIsInstance<TextView>().map { it.text.toString() }

        val toast = NativeToastHint.create("Move closer to the label")
        view.hints.presenter.showToast(toast)
        shop.see { texts().isNotEmpty() }
        assertEquals(listOf("Move closer to the label"), texts())
        view.hints.presenter.hideToast(toast)
        shop.see { texts().isEmpty() }
        assertEquals(emptyList<String>(), texts())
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

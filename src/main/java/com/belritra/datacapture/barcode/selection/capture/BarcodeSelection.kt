package com.belritra.datacapture.barcode.selection.capture

import app.barcode2.BarcodeMapper
import com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcodeRecognizer
import com.belritra.datacapture.barcode.selection.ui.overlay.BarcodeSelectionBasicOverlay
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.capture.DataCaptureMode
import com.belritra.datacapture.core.data.a_2
import com.belritra.datacapture.core.source.CameraSettings
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Capture mode that selects barcodes of the enabled symbologies in the frames of its context and
 * tells its listeners of each selection.
 */
class BarcodeSelection private constructor(
    private val context: DataCaptureContext?,
    private val settings: BarcodeSelectionSettings,
) : DataCaptureMode {
    private val listeners = CopyOnWriteArraySet<BarcodeSelectionListener>()

    val overlay = BarcodeSelectionBasicOverlay()

    @Volatile
    var isEnabled: Boolean = true

    init {
        context?.addMode(this)
    }

    fun addListener(listener: BarcodeSelectionListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: BarcodeSelectionListener) {
        listeners.remove(listener)
    }

    /**
     * Detaches the mode from its context, which then no longer hands it frames.
     */
    fun release() {
        context?.removeMode(this)
    }

    override fun processFrame(frame: a_2) {
        if (!isEnabled) return
        val symbologies = settings.enabledSymbologies.mapTo(HashSet()) { it.name }
        val found = NativeBarcodeRecognizer.recognize(frame.a(), symbologies)
        if (found.isEmpty()) return
        val session = BarcodeSelectionSession(BarcodeMapper.convertAll(ArrayList(found)))
        for (listener in listeners) listener.onSelectionUpdated(this, session, frame)
    }

    companion object {
        @JvmStatic
        fun forDataCaptureContext(context: DataCaptureContext?, settings: BarcodeSelectionSettings): BarcodeSelection =
            BarcodeSelection(context, settings)

        @JvmStatic
        fun createRecommendedCameraSettings(): CameraSettings = CameraSettings()
    }
}

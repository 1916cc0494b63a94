package com.belritra.datacapture.core.capture

import com.belritra.datacapture.core.data.a_2
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext
import com.belritra.datacapture.core.source.FrameSourceState
import framesource.FrameSource
import framesource.FrameSourceListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Joins a frame source to the capture modes. The engine checks the licence key the context is
 * made with; frames reach the modes only while the engine accepts that key.
 */
class DataCaptureContext private constructor(licenseKey: String) {
    private val nativeContext = NativeDataCaptureContext.create(licenseKey)
    private val modes = CopyOnWriteArrayList<DataCaptureMode>()
    private val frameListener = object : FrameSourceListener {
        override fun onStateChanged(frameSource: FrameSource, newState: FrameSourceState) {}

        override fun onFrameReceived(frameSource: FrameSource, frame: a_2) {
            if (!nativeContext.isLicenseValid) return
            for (mode in modes) mode.processFrame(frame)
        }
    }

    var frameSource: FrameSource? = null
        private set

    fun setFrameSource(frameSource: FrameSource?) {
        this.frameSource?.removeListener(frameListener)
        this.frameSource = frameSource
        frameSource?.addListener(frameListener)
    }

    fun addMode(mode: DataCaptureMode) {
        if (!modes.contains(mode)) modes.add(mode)
    }

    fun removeMode(mode: DataCaptureMode) {
        modes.remove(mode)
    }

    companion object {
        @JvmStatic
        fun forLicenseKey(licenseKey: String): DataCaptureContext = DataCaptureContext(licenseKey)
    }
}

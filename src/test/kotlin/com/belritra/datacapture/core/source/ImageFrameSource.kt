package com.belritra.datacapture.core.source

import android.graphics.Bitmap
import com.belritra.datacapture.core.data.a_2
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import com.belritra.datacapture.core.internal.sdk.data.NativeImageFrameData
import framesource.AbstractFrameSource

/**
 * A frame source that delivers one still image: each time it is switched on, the image goes to
 * the listeners as a frame.
 */
class ImageFrameSource private constructor(private val image: Bitmap) : AbstractFrameSource() {

    override fun onStateChanging(newState: FrameSourceState) {
        if (newState == FrameSourceState.ON) deliverFrame(ImageFrame(toFrameData(image)))
    }

    private class ImageFrame(private val frameData: NativeFrameData) : a_2 {
        override fun a(): NativeFrameData = frameData
    }

    companion object {
        @JvmStatic
        fun of(image: Bitmap): ImageFrameSource = ImageFrameSource(image)

        private fun toFrameData(image: Bitmap): NativeFrameData {
            val pixels = IntArray(image.width * image.height)
            image.getPixels(pixels, 0, image.width, 0, 0, image.width, image.height)
            return NativeImageFrameData(image.width, image.height, pixels)
        }
    }
}

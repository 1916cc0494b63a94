package com.belritra.datacapture.core.data

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData

/**
 * A frame handed to listeners: gives the engine's frame it wraps.
 */
interface a_2 {
    fun a(): NativeFrameData
}

package com.belritra.datacapture.core.common.geometry

/**
 * Unit of a coordinate: device-independent pixels, pixels, or a fraction of the view's size.
 */
enum class MeasureUnit {
    DIP,
    PIXEL,
    FRACTION,
}

package com.belritra.datacapture.core.ui.viewfinder

/**
 * A rectangle drawn over the camera preview to show where barcodes are scanned.
 */
class RectangularViewfinder(
    val style: RectangularViewfinderStyle,
    val lineStyle: RectangularViewfinderLineStyle,
)

enum class RectangularViewfinderStyle {
    SQUARE,
}

enum class RectangularViewfinderLineStyle {
    LIGHT,
}

package app.barcode.gesture

/**
 * A touch position in screen pixels that is updated in place as the touch goes on.
 */
class NeighborhoodDetailsOverlayEvent(var x: Float, var y: Float)

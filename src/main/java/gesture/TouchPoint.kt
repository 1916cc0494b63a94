package gesture

/**
 * A touch position in view pixels.
 */
data class TouchPoint(val x: Float, val y: Float)

package com.nortavo.neighborfavor.runner.views

/**
 * Told by [ScalableImageView] whether its image is zoomed, so a parent can stop scrolling.
 */
interface ZoomStateListener {
    fun onZoomChanged(isZoomed: Boolean)
}

package com.jalrador.sdk2.camera

/**
 * Width and height of a capture.
 */
data class CaptureDimensions(val width: Int, val height: Int)

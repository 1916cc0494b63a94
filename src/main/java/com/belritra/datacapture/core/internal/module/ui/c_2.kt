package com.belritra.datacapture.core.internal.module.ui

/**
 * Platform-side holder of the engine's gesture listener.
 */
class c_2(val listener: NativeGestureListener)

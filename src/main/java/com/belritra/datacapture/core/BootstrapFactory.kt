package com.belritra.datacapture.core

/**
 * Marks what starts a camera up (the camera2 opener).
 */
interface BootstrapFactory

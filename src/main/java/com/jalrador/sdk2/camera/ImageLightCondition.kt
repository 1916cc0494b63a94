package com.jalrador.sdk2.camera

/**
 * How well lit a captured ID image is.
 */
class ImageLightCondition

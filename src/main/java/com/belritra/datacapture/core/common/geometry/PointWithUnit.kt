package com.belritra.datacapture.core.common.geometry

/**
 * A point whose coordinates are given in [unit].
 */
data class PointWithUnit(val x: Float, val y: Float, val unit: MeasureUnit)

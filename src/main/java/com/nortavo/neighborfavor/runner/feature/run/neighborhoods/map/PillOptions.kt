package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map

/**
 * One neighborhood's GeoJSON with its polygon fill, stroke color and stroke width.
 */
class PillOptions(val geoJson: String) {
    private var background: Int = 0
    private var textColor: Int = 0
    private var textSize: Float = DEFAULT_STROKE_WIDTH

    fun setBackground(color: Int) { background = color }
    fun getBackground(): Int = background
    fun setTextColor(color: Int) { textColor = color }
    fun getTextColor(): Int = textColor
    fun setTextSize(size: Float) { textSize = size }
    fun getTextSize(): Float = textSize

    companion object {
        const val DEFAULT_STROKE_WIDTH = 2f
    }
}

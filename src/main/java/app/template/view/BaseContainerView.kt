package app.template.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import util.UnitConverter

/**
 * The linear layout under a template's containers (boxes, carousels): corner radius and padding in dp.
 */
internal open class BaseContainerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Clips the container and its children to corners of [radius] dp; 0 clips nothing. */
    fun setRadiusIntSize(radius: Int) {
        val radiusPx = UnitConverter.toPixels(resources, radius).toFloat()
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radiusPx)
            }
        }
        clipToOutline = radius > 0
    }

    /** [paddingX] dp left and right, [paddingY] dp top and bottom. */
    fun setPadding(paddingX: Int, paddingY: Int) {
        val x = UnitConverter.toPixels(resources, paddingX)
        val y = UnitConverter.toPixels(resources, paddingY)
        setPadding(x, y, x, y)
    }
}

package layout

import android.graphics.drawable.GradientDrawable
import android.view.View
import app.serialization.ColorIntSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import util.UnitConverter

/**
 * An element's background colour, border, corner radius (dp) and padding (dp, horizontal and vertical).
 */
@Serializable
@SerialName("com.sendbird.message.template.model.ViewStyle")
data class ViewStyle(
    @Serializable(with = ColorIntSerializer::class) val backgroundColor: Int? = null,
    @Serializable(with = ColorIntSerializer::class) val borderColor: Int? = null,
    val borderWidth: Int? = null,
    val radius: Int? = null,
    val paddingX: Int? = null,
    val paddingY: Int? = null,
) {

    /**
     * Sets the background colour with the radius, and the padding. The border goes on the background
     * when [useBorderBackground] is set, else on the foreground over the view's content.
     */
    fun bindTo(view: View, useBorderBackground: Boolean = false) {
        val resources = view.context.resources
        val radiusPx = UnitConverter.toPixels(resources, radius ?: 0).toFloat()
        if (backgroundColor != null || (useBorderBackground && borderWidth != null)) {
            view.background = GradientDrawable().apply {
                cornerRadius = radiusPx
                setColor(backgroundColor ?: 0)
                if (useBorderBackground) addBorder(view)
            }
        }
        if (!useBorderBackground && borderWidth != null) {
            view.foreground = GradientDrawable().apply {
                cornerRadius = radiusPx
                addBorder(view)
            }
        }
        val x = UnitConverter.toPixels(resources, paddingX ?: 0)
        val y = UnitConverter.toPixels(resources, paddingY ?: 0)
        view.setPadding(x, y, x, y)
    }

    private fun GradientDrawable.addBorder(view: View) {
        borderWidth?.let { setStroke(UnitConverter.toPixels(view.context.resources, it), borderColor ?: 0) }
    }
}

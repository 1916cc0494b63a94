package app.template.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import coil.load
import layout.ViewParams

/**
 * The image view under a template's images and image buttons: loads the image from its address and,
 * once the image's pixel size is known, keeps its aspect ratio on the side that wraps.
 */
open class BaseImageTemplateView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var viewParams: ViewParams? = null
    private var pixelWidth = 0
    private var pixelHeight = 0

    fun setViewParams(params: ViewParams) {
        viewParams = params
    }

    fun setPixelSize(width: Int, height: Int) {
        pixelWidth = width
        pixelHeight = height
        requestLayout()
    }

    /** Loads the image at [imageUrl]. */
    fun setItems(imageUrl: String) {
        load(imageUrl)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (viewParams == null || pixelWidth <= 0 || pixelHeight <= 0) return
        val wrapsHeight = layoutParams?.height == ViewGroup.LayoutParams.WRAP_CONTENT
        val wrapsWidth = layoutParams?.width == ViewGroup.LayoutParams.WRAP_CONTENT
        if (wrapsHeight && !wrapsWidth) {
            setMeasuredDimension(measuredWidth, measuredWidth * pixelHeight / pixelWidth)
        } else if (wrapsWidth && !wrapsHeight) {
            setMeasuredDimension(measuredHeight * pixelWidth / pixelHeight, measuredHeight)
        }
    }
}

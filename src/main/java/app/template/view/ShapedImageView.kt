package app.template.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.sendbird.message.template.consts.Orientation
import layout.ImageParams
import util.FontUtils

/**
 * View binding for rendering ShapedImage message template model.
 *
 *
 * ```
 * ┌─────────────────────┐
 * │                     │
 * │   ShapedImageView   │
 * │                     │
 * └─────────────────────┘
 * ```
 *
 * @constructor Creates a ShapedImageView instance
 * @param context The context to use for creating the view
 * @param attrs The attributes to apply to the view
 * @param defStyleAttr The default style to apply to the view
 */
@SuppressLint("ViewConstructor")
internal open class ShapedImageView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseImageTemplateView(context, attrs, defStyleAttr) {
    init {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // FIT_CENTER keeps the aspect ratio and shows the whole image inside the bounds.
        scaleType = ImageView.ScaleType.FIT_CENTER
        // Applied to whatever background exists at construction.
        FontUtils.applyBackground(this, background)
    }

    /**
     * Binds the given [ImageParams] to the view.
     *
     * @param params the ImageParams to bind to the view
     */
    fun bind(params: ImageParams, orientation: Orientation) {
        setViewParams(params)

        params.applyLayout(context, layoutParams, orientation)
        params.metaData?.let { setPixelSize(it.pixelWidth, it.pixelHeight) }
        params.actionBinder.bindTo(this)
        // useBorderBackground lets the style set a border background, and the background is shaped
        // again below.
        params.viewStyle.bindTo(this, useBorderBackground = true)
        setItems(params.items)
        // Runs again after styling, so it acts on the background that viewStyle leaves.
        FontUtils.applyBackground(this, background)
    }
}

package app.template.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.sendbird.message.template.consts.Orientation
import layout.ButtonParams

/**
 * A view that displays an image for a message template.
 *
 * This view inherits from [BaseImageTemplateView]. It sets the scale type of the image to fit the center of the view,
 * sets the layout parameters, and binds the view parameters, action binder and view style.
 *
 * @constructor Creates an image template view with the given context, attributes, and default style.
 *
 * @param context The context of the view.
 * @param attrs The attribute set of the view.
 * @param defStyleAttr The default style resource of the view.
 */
@SuppressLint("ViewConstructor")
open class ImageTemplateView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseImageTemplateView(context, attrs, defStyleAttr) {
    init {
        // Default params, so applyLayout in bind has LinearLayout.LayoutParams to change.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // FIT_CENTER keeps the aspect ratio and shows the whole image inside the bounds.
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    /**
     * Binds the given [ButtonParams] to the view.
     *
     * @param params the [ButtonParams] to bind to the view
     */
    fun bind(params: ButtonParams, orientation: Orientation) {
        setViewParams(params)

        params.applyLayout(context, layoutParams, orientation)
        // Pixel size is set only when metaData exists. Otherwise the size comes from the layout
        // alone.
        params.metaData?.let { setPixelSize(it.pixelWidth, it.pixelHeight) }
        params.actionBinder.bindTo(this)
        params.viewStyle.bindTo(this)
        // Items are set last, after layout, size, actions and style are applied.
        setItems(params.items)
    }
}

package app.template.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.sendbird.message.template.consts.Orientation
import layout.BoxViewParams

/**
 * A container view with a linear layout.
 *
 * @constructor Creates a container view with a linear layout.
 * @param context Context of the container view.
 * @param attrs Attrs of the container view. This is set to `null` by default.
 * @param defStyleAttr Default style of the container view. This is set to 0 by default.
 */
@SuppressLint("ViewConstructor")
internal open class LinearContainerView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseContainerView(context, attrs, defStyleAttr) {
    init {
        // Default params, so applyLayout in bind has LinearLayout.LayoutParams to change.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Binds the given [BoxViewParams] to this view.
     *
     * @param params The [BoxViewParams] to bind to this view.
     */
    fun bind(params: BoxViewParams, orientation: Orientation) {
        // Child direction comes from params. The orientation argument is only passed on to
        // applyLayout.
        this.orientation = params.orientation.value
        params.applyLayout(context, layoutParams, orientation)
        gravity = params.align.toGravity()
        params.viewStyle.bindTo(this)
    }
}

package util

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Shapes a view to its background: with a background the view's content is clipped to the
 * background's outline (its rounded corners), without one nothing is clipped.
 */
object FontUtils {
    fun applyBackground(view: View, background: Drawable?) {
        view.outlineProvider = ViewOutlineProvider.BACKGROUND
        view.clipToOutline = background != null
    }
}

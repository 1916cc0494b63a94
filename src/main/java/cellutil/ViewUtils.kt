package cellutil

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat

object ViewUtils {
    /**
     * Tints the drawable with the color. A null drawable is left alone.
     */
    @JvmStatic
    fun tint(drawable: Drawable?, color: Int) {
        drawable ?: return
        DrawableCompat.setTint(DrawableCompat.wrap(drawable.mutate()), color)
    }

    /**
     * Removes the view's click listener and makes it neither clickable nor focusable.
     */
    @JvmStatic
    fun makeUnclickable(view: View) {
        view.setOnClickListener(null)
        view.isClickable = false
        view.isFocusable = false
    }
}

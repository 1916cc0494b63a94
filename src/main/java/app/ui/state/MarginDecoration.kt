/*
 * Holds four margins and adds them to the sides of a Rect.
 */
package app.ui.state

import android.graphics.Rect

data class MarginDecoration(
    private val startMargin: Int = 0,
    private val topMargin: Int = 0,
    private val bottomMargin: Int = 0,
    private val endMargin: Int = 0,
) {
    /**
     * Adds to the existing values, so a start margin of 8 on left 4 gives 12. Reusing the same
     * Rect adds the margins again.
     */
    fun applyOffsets(outRect: Rect) {
        outRect.left += startMargin
        outRect.top += topMargin
        outRect.bottom += bottomMargin
        outRect.right += endMargin
    }
}

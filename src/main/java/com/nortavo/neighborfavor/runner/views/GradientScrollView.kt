/*
 * Nested scroll view that fades only its bottom edge. The top fading strength is forced to zero,
 * horizontal fading is turned off, and the fade length is read from a dimension resource each time
 * the view attaches to a window.
 */
package com.nortavo.neighborfavor.runner.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.nortavo.neighborfavor.runner.R

open class GradientScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): NestedScrollView(context, attrs, defStyleAttr) {

    override fun getTopFadingEdgeStrength(): Float {
        return 0f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isHorizontalFadingEdgeEnabled = false
        isVerticalFadingEdgeEnabled = true
        setFadingEdgeLength(resources.getDimensionPixelSize(
            R.dimen.scroll_view_bottom_fade_length))
    }
}

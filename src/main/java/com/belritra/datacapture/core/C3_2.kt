package com.belritra.datacapture.core

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import app.hints.EncodedHint
import com.belritra.datacapture.core.common.geometry.Rect

/**
 * The view of one hint over the scanner: its text, centred across the viewfinder, at the inside of
 * the viewfinder's top edge (a toast) or just below its bottom edge (guidance). Until the viewfinder
 * is known it spans the scanning view from the top.
 */
class C3_2(context: Context) : TextView(context) {

    init {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }

    fun b(hint: EncodedHint, bounds: Rect) {
        text = hint.text
        val top = if (hint.aboveViewfinder) bounds.origin.y else bounds.origin.y + bounds.size.height
        layoutParams = FrameLayout.LayoutParams(
            if (bounds.size.width > 0f) bounds.size.width.toInt() else FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            leftMargin = bounds.origin.x.toInt()
            topMargin = top.toInt()
        }
    }
}

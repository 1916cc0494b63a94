package com.nortavo.neighborfavor.runner.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.state.MarginDecoration

/**
 * Adds the same margins around every item of the list.
 */
class MarginOffsetDecoration(private val margins: MarginDecoration) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        margins.applyOffsets(outRect)
    }
}

/*
 * Adds a fixed gap before every item except the adapter's first. The gap goes on the left in
 * horizontal lists and on the top in vertical ones.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class SpacingItemDecoration(private val spaceSize: Int, private val orientation: Int = RecyclerView.VERTICAL) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // The first item gets no offset, so no gap appears before it.
        if (position != 0) {
            when (orientation) {
                RecyclerView.HORIZONTAL -> outRect.left = spaceSize
                RecyclerView.VERTICAL -> outRect.top = spaceSize
            }
        }
    }
}

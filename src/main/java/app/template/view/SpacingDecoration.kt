/*
 * Adds a fixed gap to the right of each list item except the last, so space falls only between
 * items.
 */
package app.template.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        parent.adapter?.also { adapter ->
            val itemCount = adapter.itemCount
            // With 3 items, positions 0 and 1 get the gap and position 2 gets none. With no
            // adapter, every item gets it.
            if (parent.getChildAdapterPosition(view) == itemCount - 1) {
                return
            }
        }
        outRect.right = space
    }
}

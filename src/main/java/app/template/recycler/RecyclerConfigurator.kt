package app.template.recycler

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A carousel's list settles with an item in the middle after a swipe, and leaves vertical scrolling
 * to the list it sits in.
 */
internal class RecyclerConfigurator {
    fun configure(recyclerView: RecyclerView) {
        recyclerView.isNestedScrollingEnabled = false
        LinearSnapHelper().attachToRecyclerView(recyclerView)
    }
}

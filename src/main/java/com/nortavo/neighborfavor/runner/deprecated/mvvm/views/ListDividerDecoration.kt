package com.nortavo.neighborfavor.runner.deprecated.mvvm.views

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import decoration.ListItemDecoration

/**
 * Draws the divider drawable below every item of a vertical list but the last. A null drawable
 * draws nothing and adds no space.
 */
open class ListDividerDecoration(divider: Drawable?) : ListItemDecoration(RecyclerView.VERTICAL, divider, 0)

/*
 * Shows a vertical list of favor cells and relays every action a cell reports to one externally
 * set handler. The adapter is built with this view as its handler, so cell actions reach onAction
 * and are forwarded only while a listener is set. The listener is cleared on detach, and a null
 * favor list is shown as an empty list.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.views

import app.content.ClickAction
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivodor.delivery.shared.design.systems.components.favor.cell.model.ActionType
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.model.FavorViewState
import app.cell.action.CellActionHandler

class FavorListView : FrameLayout, CellActionHandler {

    /**
     * The adapter receives this view as its action handler, which routes cell actions through
     * onAction.
     */
    private val favorsAdapter = FavorsAdapter(this)

    private var favorCellClickListener: CellActionHandler? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onAction(actionData: ClickAction, actionType: ActionType) {
        // Actions are dropped silently when no listener is set.
        favorCellClickListener?.onAction(actionData, actionType)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        (findViewById<RecyclerView>(android.R.id.list))!!.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = favorsAdapter
            addItemDecoration(
                SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.spacing_margin_small))
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the listener on detach means a caller must set it again if the view is attached
        // later.
        favorCellClickListener = null
    }

    fun updateFavors(favorList: List<FavorViewState>?) {
        // A null list becomes an empty list, which clears the shown favors.
        val results = favorList ?: listOf()
        favorsAdapter.setFavors(results)
    }

    fun setFavorCellClickListener(cellClickListener: CellActionHandler?) {
        this.favorCellClickListener = cellClickListener
    }
}

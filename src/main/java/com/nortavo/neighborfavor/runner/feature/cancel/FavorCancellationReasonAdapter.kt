/*
 * Shows a list of favor cancellation reasons in a RecyclerView, with each row showing a reason's
 * title and subtitle, and passes a tapped row's reason to the CancelReasonListener given at
 * construction. The caller fills the list through setItems. onCreateViewHolder inflates a row
 * whose views ButterKnife binds in the holder's init, and onBindViewHolder hands the reason at
 * that position, together with the listener, to the holder's bind.
 */
package com.nortavo.neighborfavor.runner.feature.cancel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorCancellationReason

class FavorCancellationReasonAdapter(
    private val onItemClickedListener: CancelReasonListener
) : RecyclerView.Adapter<FavorCancellationReasonAdapter.CancellationReasonViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until setItems is first called; setItems then stores
     * the caller's list reference itself.
     */
    private var items: List<FavorCancellationReason> = ArrayList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CancellationReasonViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_cancellation_reason, parent, false
        )
        return CancellationReasonViewHolder(layout)
    }

    override fun onBindViewHolder(holder: CancellationReasonViewHolder, index: Int) {
        holder.bind(items[index], onItemClickedListener)
    }

    // Replaces the current list with the new items
    fun setItems(newItems: List<FavorCancellationReason>) {
        items = newItems
        // Every row is rebound, since no per-item difference is computed between the old and new
        // lists.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    class CancellationReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private fun FavorCancellationReason.dispatchItemClick(
            onItemClickedListener: CancelReasonListener, view: View
        ) = onItemClickedListener.onCancelReasonSelected(this)

        @BindView(R.id.cancellation_title)
        lateinit var cancellationTitle: TextView

        @BindView(R.id.cancellation_subtitle)
        lateinit var cancellationSubtitle: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(cancellationReason: FavorCancellationReason,
                 onItemClickedListener: CancelReasonListener) {
            cancellationTitle.text = cancellationReason.reason
            cancellationSubtitle.text = cancellationReason.subtitle

            // The click listener is set again on each bind, so a recycled row reports the reason
            // it shows now, not one from an earlier position.
            itemView.setOnClickListener { view: View ->
                cancellationReason.dispatchItemClick(onItemClickedListener, view)
            }
        }

    }
}

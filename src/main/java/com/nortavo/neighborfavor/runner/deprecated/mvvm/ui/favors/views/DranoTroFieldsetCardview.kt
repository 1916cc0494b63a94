/*
 * Shows a list of FavorBanner items inside a card. The init block inflates the fieldset layout
 * into this ConstraintLayout, binds the RecyclerView with ButterKnife, and gives it the private
 * adapter with a vertical LinearLayoutManager. Callers hand a list to setDranoTro, whose adapter
 * setter redraws every row, and each row is a DranoTroItemView built in code and filled from one
 * banner.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorBanner

class DranoTroFieldsetCardview @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    /**
     * Declared before init, so the adapter already exists when the init block attaches it.
     */
    private val adapter = DranoTroAdapter()

    init {
        inflate(context, R.layout.favor_details_fieldset_cardview, this)
        // Must follow inflate so that R.id.recyclerView is among the children; reading the
        // lateinit recyclerView before this throws.
        ButterKnife.bind(this)

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    fun setDranoTro(dranoTro: List<FavorBanner>) {
        adapter.dranoTro = dranoTro
    }

    private class DranoTroAdapter : RecyclerView.Adapter<DranoTroAdapter.FavorDetailViewHolder>() {
        /**
         * Assigning a new list replaces the old one whole and triggers a full redraw with no
         * diffing; an empty list shows no rows.
         */
        var dranoTro : List<FavorBanner> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavorDetailViewHolder {
            // Rows are built in code rather than inflated, so full width, wrap height, a white
            // background and equal padding on all four sides are set here for every new holder.
            val itemView = DranoTroItemView(parent.context)

            itemView.layoutParams =
                RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            itemView.setBackgroundColor(parent.resources.getColor(R.color.pureWhite))
            val padding = parent.resources.getDimensionPixelSize(R.dimen.activity_padding_no_status)
            itemView.setPadding(padding, padding, padding, padding)

            return FavorDetailViewHolder(itemView)
        }

        override fun getItemCount(): Int = dranoTro.size

        override fun onBindViewHolder(holder: FavorDetailViewHolder, position: Int) {
            holder.bind(dranoTro[position])
        }

        class FavorDetailViewHolder(itemView: DranoTroItemView) : RecyclerView.ViewHolder(itemView) {
            /**
             * The cast holds because onCreateViewHolder only ever creates DranoTroItemView rows.
             */
            fun bind(favorDetail: FavorBanner) {
                (itemView as DranoTroItemView).setDetails(favorDetail)
            }

        }
    }
}

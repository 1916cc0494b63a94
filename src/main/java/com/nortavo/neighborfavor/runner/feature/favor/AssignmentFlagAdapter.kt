/*
 * Shows assignment flags as items that each have a title and an optional icon. setFlags replaces
 * the whole list and redraws it, and each view holder sets the title and loads the icon through
 * Picasso at a square size read from resources. All items share one layout, so the view type is
 * ignored.
 */
package com.nortavo.neighborfavor.runner.feature.favor

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.assignment.AssignmentFlag
import app.databinding.FlagItemBinding
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.utils.ImageUrlResizer
import com.squareup.picasso.Picasso

class AssignmentFlagAdapter : RecyclerView.Adapter<AssignmentFlagAdapter.AssignmentFlagViewHolder>() {
    /**
     * Starts empty, so no flags show until setFlags is called.
     */
    private var assignmentFlags: List<AssignmentFlag> = emptyList()

    override fun onBindViewHolder(holder: AssignmentFlagViewHolder, position: Int) {
        holder.bind(assignmentFlags[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssignmentFlagViewHolder {
        return AssignmentFlagViewHolder(
            FlagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return assignmentFlags.size
    }

    /**
     * Replaces the list and redraws every item instead of reporting per-item changes.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setFlags(value: List<AssignmentFlag>) {
        assignmentFlags = value
        notifyDataSetChanged()
    }

    class AssignmentFlagViewHolder(private val binding: FlagItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun loadImage(imageUrl: String) {
            // An empty URL loads nothing; it cancels a pending request on the reused image view
            // and clears it, so an earlier row's image cannot stay or land there late.
            imageUrl.takeUnless(String::isEmpty)?.let { url ->
                val iconSize = itemView.context.resources.getDimensionPixelSize(R.dimen.flag_icon_size)
                // The flag icon dimension is used for both sides, so the requested image is
                // square.
                val resizedUrl = ImageUrlResizer.resizeUrl(url, iconSize, iconSize)

                Picasso.get().load(resizedUrl).fit().centerCrop().into(binding.flagImage)
            } ?: run {
                Picasso.get().cancelRequest(binding.flagImage)
                binding.flagImage.setImageDrawable(null)
            }
        }

        /**
         * Title and image are set on every bind, so a reused item never keeps the previous flag's
         * content.
         */
        fun bind(assignmentFlag: AssignmentFlag) {
            with(assignmentFlag) {
                binding.flagTitle.text = title

                loadImage(imageUrl)
            }
        }
    }
}

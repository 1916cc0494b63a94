/*
 * Shows a list of assignment details as rows that pick one of two layouts from each detail's
 * orientation. getItemViewType turns the orientation into a view type, onCreateViewHolder inflates
 * the matching binding, and the view holder fills title, value, optional subtitle and optional
 * icon, then applies text styles and icon tint chosen by orientation and emphasis. Both layouts
 * feed the same five views into one view holder type, so binding code is shared. The list is
 * replaced as a whole through setDetails, which redraws every row.
 */
package com.nortavo.neighborfavor.runner.feature.favor

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.assignment.AssignmentDetail
import app.databinding.AssignmentDetailsBinding
import app.databinding.DetailsBinding
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.model.AssignmentDetailOrientation
import com.nortavo.neighborfavor.runner.utils.ImageUrlResizer
import com.squareup.picasso.Picasso

class AssignmentDetailsAdapter : RecyclerView.Adapter<AssignmentDetailsAdapter.AssignmentDetailViewHolder>() {
    /**
     * Starts empty, so the adapter shows no rows until setDetails is called.
     */
    private var assignmentDetails: List<AssignmentDetail> = emptyList()

    override fun onBindViewHolder(holder: AssignmentDetailViewHolder, position: Int) {
        holder.bind(assignmentDetails[position])
    }

    /**
     * Both bindings expose the same view names, so each branch builds the same holder type from
     * its own layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssignmentDetailViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // View type 2 is the vertical layout, any other type the horizontal one
        return if (viewType == 2) {
            AssignmentDetailsBinding.inflate(inflater, parent, false).run {
                AssignmentDetailViewHolder(root, detailsIcon, detailsTitle, detailsDescription, detailsSubtitle)
            }
        } else {
            DetailsBinding.inflate(inflater, parent, false).run {
                AssignmentDetailViewHolder(root, detailsIcon, detailsTitle, detailsDescription, detailsSubtitle)
            }
        }
    }

    override fun getItemCount(): Int {
        return assignmentDetails.size
    }

    /**
     * Keeps the view type in step with onCreateViewHolder: VERTICAL details get 2, every other
     * orientation gets 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (assignmentDetails[position].orientation) {
            AssignmentDetailOrientation.VERTICAL -> 2
            else -> 1
        }
    }

    /**
     * Swaps in the new list and redraws all rows rather than computing per-item changes, which is
     * why the lint warning is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDetails(value: List<AssignmentDetail>) {
        assignmentDetails = value
        notifyDataSetChanged()
    }

    /**
     * Holds direct references to the row's views so bind can set them without lookups on each
     * reuse.
     */
    class AssignmentDetailViewHolder(
        root: View,
        private val icon: ImageView,
        private val title: TextView,
        private val description: TextView,
        private val subtitle: TextView
    ) : RecyclerView.ViewHolder(root) {
        /**
         * Sets both the tint and the text appearances on every call, because a recycled row may
         * still carry the styling of an emphasized or plain row bound earlier.
         */
        private fun styleHorizontal(addEmphasis: Boolean) {
            if (addEmphasis) {
                ImageViewCompat.setImageTintList(
                    icon,
                    ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.brandAccent))
                )

                TextViewCompat.setTextAppearance(title, R.style.Body01Semibold)
                TextViewCompat.setTextAppearance(description, R.style.Body03SemiBold)
            } else {
                ImageViewCompat.setImageTintList(
                    icon,
                    ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.brandPrimary))
                )

                TextViewCompat.setTextAppearance(title, R.style.Body02Lead)
                TextViewCompat.setTextAppearance(description, R.style.Body02Semibold)
            }
        }

        /**
         * Unlike the horizontal style, the description here gets the larger appearance and the
         * title the smaller one, so the value reads as the main text.
         */
        private fun styleVertical(addEmphasis: Boolean) {
            if (addEmphasis) {
                ImageViewCompat.setImageTintList(
                    icon,
                    ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.brandAccent))
                )

                TextViewCompat.setTextAppearance(description, R.style.Body02Semibold)
                TextViewCompat.setTextAppearance(title, R.style.Body03SemiBold)
            } else {
                ImageViewCompat.setImageTintList(
                    icon,
                    ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.brandPrimary))
                )

                TextViewCompat.setTextAppearance(description, R.style.Body02SemiComplete)
                TextViewCompat.setTextAppearance(title, R.style.Body02Semibold)
            }
        }

        /**
         * A null or empty URL hides the icon and cancels any load still running for this recycled
         * view, so an earlier row's image cannot appear late.
         */
        private fun loadImage(imageUrl: String?) {
            if (imageUrl.isNullOrEmpty()) {
                icon.visibility = View.GONE
                Picasso.get().cancelRequest(icon)
            } else {
                icon.visibility = View.VISIBLE

                // The same pixel size is used for width and height, so the requested image matches
                // the square icon slot before fit and centerCrop scale it to the view.
                val iconSize = icon.context.resources.getDimensionPixelSize(R.dimen.assignment_details_icon_size)

                val url = ImageUrlResizer.resizeUrl(imageUrl, iconSize, iconSize)

                Picasso.get().load(url).fit().centerCrop().into(icon)
            }
        }

        /**
         * Hiding the subtitle with GONE also removes its space, so rows without one collapse
         * instead of leaving a blank line.
         */
        private fun bindSubtitle(assignmentDetail: AssignmentDetail) {
            if (assignmentDetail.subtitle.isNullOrEmpty()) {
                subtitle.visibility = View.GONE
            } else {
                subtitle.visibility = View.VISIBLE
                subtitle.text = assignmentDetail.subtitle
            }
        }

        /**
         * Text, subtitle, image and style are all set on each bind so nothing from a previous row
         * survives reuse.
         */
        fun bind(assignmentDetail: AssignmentDetail) {
            with(assignmentDetail) {
                title.text = attribute
                description.text = value

                bindSubtitle(assignmentDetail)

                loadImage(assignmentDetail.imageUrl)

                // Only HORIZONTAL takes the horizontal style; any other orientation gets the
                // vertical one.
                if (orientation == AssignmentDetailOrientation.HORIZONTAL) {
                    styleHorizontal(emphasis)
                } else {
                    styleVertical(emphasis)
                }
            }
        }
    }
}

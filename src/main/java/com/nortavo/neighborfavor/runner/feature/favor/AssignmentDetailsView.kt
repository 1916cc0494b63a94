/*
 * Builds the assignment offer panel: a title, a horizontal strip of flags, a vertical list of
 * details, and accept and decline buttons. setAssignmentDetails pushes the title and both lists
 * into their adapters, while setAcceptTimer rewrites the accept button text with a colored status
 * part and the timer. Scrolling the details list lifts the header with elevation once the list has
 * left its top, and every scroll delta is also passed to the listener. Button taps and scrolls
 * reach the outside only through the optional listener, so nothing happens while it is null.
 */
package com.nortavo.neighborfavor.runner.feature.favor

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assignment.AssignmentDetails
import app.databinding.AssignmentOfferBinding
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.views.ListDividerDecoration
import com.nortavo.neighborfavor.runner.deprecated.mvvm.views.SpacingItemDecoration

class AssignmentDetailsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    /**
     * Passing this as parent attaches the inflated layout directly to this LinearLayout.
     */
    private val binding = AssignmentOfferBinding.inflate(LayoutInflater.from(context), this)
    private val detailsAdapter = AssignmentDetailsAdapter()
    private val flagAdapter = AssignmentFlagAdapter()
    /**
     * Read once as a pixel size and converted to a float for View.elevation.
     */
    private val liftedElevation =
        context.resources.getDimensionPixelSize(R.dimen.appbar_elevation).toFloat()

    var listener: AssignmentDetailsListener? = null

    interface AssignmentDetailsListener {
        fun onAcceptClicked()
        fun onDeclineClicked()
        fun onScrolled(dy: Int)
    }

    init {
        orientation = VERTICAL

        with(binding.detailsRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = detailsAdapter

            addItemDecoration(
                ListDividerDecoration(
                    ContextCompat.getDrawable(context, R.drawable.divider_assignment_details)
                )
            )

            // canScrollVertically(-1) is true only when content is hidden above, so the header
            // casts a shadow while scrolled and drops it at the top.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (recyclerView.canScrollVertically(-1)) {
                        binding.header.elevation = liftedElevation
                    } else {
                        binding.header.elevation = 0f
                    }
                }
            })
        }

        with(binding.flagRecyclerView) {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = flagAdapter

            // Adds fixed spacing between flag chips in the horizontal strip; the second argument
            // is 0.
            addItemDecoration(
                SpacingItemDecoration(
                    context.resources.getDimensionPixelSize(R.dimen.flag_spacing),
                    0
                )
            )
        }

        binding.acceptButton.setOnClickListener { handleAccept() }
        binding.declineButton.setOnClickListener { handleDecline() }

        // A separate listener forwards the raw vertical delta, which is positive when scrolling
        // down and negative when scrolling up.
        binding.detailsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                listener?.onScrolled(dy)
            }
        })
    }

    private fun handleAccept() {
        listener?.onAcceptClicked()
    }

    private fun handleDecline() {
        listener?.onDeclineClicked()
    }

    /**
     * Arguments to setSpan are evaluated left to right, so the start is the length before the
     * status text is appended and the end the length after; with a 6-character label and an
     * 8-character status the span covers 6 to 14, coloring only the status text before the timer
     * is added.
     */
    fun setAcceptTimer(timer: String) {
        binding.acceptButton.text = SpannableStringBuilder().also {
            it.append(resources.getText(R.string.assignment_accept))

            it.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.trip_summary_accepted)),
                it.length,
                it.append(resources.getText(R.string.favor_status_accepted)).length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            it.append(resources.getString(R.string.assignment_accept_timer, timer))
        }
    }

    /**
     * Each call replaces the title and both lists entirely.
     */
    fun setAssignmentDetails(assignmentDetails: AssignmentDetails) {
        with(assignmentDetails) {
            binding.assignmentTitle.text = title

            flagAdapter.setFlags(flags)
            detailsAdapter.setDetails(details)
        }
    }
}

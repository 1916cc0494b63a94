/*
 * A stepper that lets the user pick a whole number of hours from 1 to 12 with plus and minus
 * buttons. Every change goes through the numHours setter. The setter rejects out-of-range values,
 * refreshes the plural hour label, and enables or disables each button at the ends of the range.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.nortavo.neighborfavor.runner.R
import app.databinding.ClockinBinding

class RunDurationView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    var numHours = MIN_HOURS
        private set(value) {
            // Out-of-range values, such as 13 from a plus press at 12, are dropped before any
            // state or UI change.
            if (value < MIN_HOURS || value >= MAX_HOURS + 1) return
            field = value
            binding.clockinHourCount.text = resources.getQuantityString(R.plurals.hours, numHours, numHours)
            updateButtonStates()
        }

    var binding = ClockinBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The property initializer bypasses the setter, so this assignment is what first draws the
        // label and button states, once the binding exists.
        numHours = MIN_HOURS

        binding.plusClockinButton.setOnClickListener { onPlusClicked(it) }
        binding.minusClockinButton.setOnClickListener { onMinusClicked(it) }
    }

    private fun onPlusClicked(it: View) {
        numHours++
    }

    private fun onMinusClicked(it: View) {
        numHours--
    }

    private fun updateButtonStates() {
        binding.minusClockinButton.isEnabled = numHours > MIN_HOURS
        binding.plusClockinButton.isEnabled = numHours < MAX_HOURS
    }

    companion object {
        // Minimum selectable hours
        private const val MIN_HOURS = 1

        // Maximum selectable hours
        private const val MAX_HOURS = 12
    }
}

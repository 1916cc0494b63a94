/*
 * Binds one earnings row's title and displayed amount, darkening the amount when it is zero and
 * otherwise restoring the look the view had when inflated.
 */
package com.nortavo.neighborfavor.runner.feature.instant_pay

import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.network.gsonModel.response.Earnings

class InstantPayEarningsViewHolder(root: View) : RecyclerView.ViewHolder(root) {
    @BindView(R.id.earnings_value)
    lateinit var earningsValue: TextView
    @BindView(R.id.earnings_title)
    lateinit var title: TextView
    @BindView(R.id.tool_tip_group)
    lateinit var toolTipGroup: Group
    @BindView(R.id.tool_tip_button)
    lateinit var toolTipButton: View

    /**
     * Must come before the default-style properties below, because Kotlin runs initializers in
     * declaration order and those read the bound earningsValue.
     */
    init {
        ButterKnife.bind(this, root)
    }

    /**
     * Captured once per holder, so a recycled holder that last showed a zero amount can be
     * restored.
     */
    private val defaultTextColors = earningsValue.textColors
    private val defaultTextSize = earningsValue.textSize
    private val defaultTypeface = earningsValue.typeface

    fun bindEarnings(earnings: Earnings) {
        title.text = earnings.title
        earningsValue.text = earnings.amount.display

        // The darker style is applied only when the amount is exactly zero. Nonzero amounts get
        // the view's original appearance back.
        if (earnings.amount.amount == 0) {
            earningsValue.setTextAppearance(R.style.UserEarningsDarkerColor)
        } else {
            // A zero row's setTextAppearance changes color, size and typeface, so all three are
            // reset here.
            earningsValue.setTextColor(defaultTextColors)
            earningsValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize)
            earningsValue.typeface = defaultTypeface
        }
    }
}
